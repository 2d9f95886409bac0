/*
 * Expands or collapses one list row's detail view when the row's clickable view is clicked, and
 * collapses the previously opened row when a different one opens. It updates the shared open state
 * of its BaseExpandableAdapter: openItems, openPosition and openView. It animates the change with
 * ExpandAnimation and reports each toggle to the adapter through handleToggle.
 */
package com.yy.ent.whistle.mobile.widget.listView;

import android.view.View;
import android.view.animation.Animation;
import android.widget.AdapterView;

final class ItemClickListener implements View.OnClickListener {
	final BaseExpandableAdapter owner;
	final View detailView;
	final int position;

	ItemClickListener(BaseExpandableAdapter owner, View detailView,
			int position) {
		this.owner = owner;
		this.detailView = detailView;
		this.position = position;
	}

	@Override
	public final void onClick(View view) {
		final Animation a = detailView.getAnimation();
		// A click that arrives while an animation is running is handed to a
		// DeferredClickAnimationListener instead of acting now.
		if (a != null && a.hasStarted() && !a.hasEnded()) {
			a.setAnimationListener(new DeferredClickAnimationListener(this, view));
			return;
		} else {
			detailView.setAnimation(null);
		}

		// A detail view that is not visible means this click expands the row; a visible one means
		// it collapses.
		boolean isVisible = detailView.getVisibility() == View.VISIBLE;
		if (!isVisible) {
			owner.openItems.set(position, true);
		} else {
			owner.openItems.set(position, false);
		}

		// animation type: 0 expands, 1 collapses
		if (!isVisible) {
			if (owner.openPosition != AdapterView.INVALID_POSITION
					&& owner.openPosition != position) {
				// A different sub item was previously opened so we need to
				// close it.

				// trigger the collapse
				if (owner.openView != null) {
					final View openView = owner.openView;
					final Animation animation = new ExpandAnimation(openView, 1);
					animation.setDuration(owner.animationDuration);
					animation
							.setAnimationListener(new ToggleAnimationListener(
									owner, 1, openView));
					openView.startAnimation(animation);
					owner.handleToggle(1);
				}
				owner.openItems.set(owner.openPosition, false);
			}

			// remember the newly opened item
			owner.openView = detailView;
			owner.openPosition = position;
		} else {
			// Collapsing a row other than the remembered open one leaves openPosition unchanged.
			if (owner.openPosition == position) {
				owner.openPosition = AdapterView.INVALID_POSITION;
			}
		}
		// trigger the expand/collapse animation
		Animation toggleAnimation = new ExpandAnimation(detailView, isVisible ? 1
				: 0);
		toggleAnimation.setDuration(owner.animationDuration);
		toggleAnimation.setAnimationListener(new ToggleAnimationListener(owner,
				isVisible ? 1 : 0, detailView));
		detailView.startAnimation(toggleAnimation);
		owner.handleToggle(isVisible ? 1 : 0);
	}
}
