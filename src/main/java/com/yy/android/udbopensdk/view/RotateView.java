package com.yy.android.udbopensdk.view;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsoluteLayout;
import android.widget.BaseAdapter;
import android.widget.Toast;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

/**
 * Lays out at most four children on an ellipse around centerX/centerY. Horizontal scrolling slides
 * them along it, folding back at leftBound and rightBound. Drawing order follows sortedChildren.
 */
public class RotateView extends AbsoluteLayout implements
		GestureDetector.OnGestureListener
{
	/**
	 * radius is the horizontal half-axis and depth the vertical one, in pixels. They are static,
	 * so every instance shares them.
	 */
	private static int radius = 280;
	private static int depth = 80;
	private static int centerX;
	private static int centerY;

	private int offsetX;
	private int offsetY;
	private int leftBound;
	private int rightBound;
	private int upperY;
	private int lowerY;

	@SuppressWarnings("deprecation")
	public RotateView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		// Without this the framework never calls getChildDrawingOrder.
		setChildrenDrawingOrderEnabled(true);

		// 读取屏幕尺寸
		Activity activity = (Activity) context;
		DisplayMetrics dm = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
		// The ellipse is centred on the screen, reaching radius to each side and depth up and down.
		centerX = dm.widthPixels / 2;
		centerY = dm.heightPixels / 2;
		leftBound = centerX - radius;
		rightBound = centerX + radius;
		upperY = centerY - depth;
		lowerY = centerY + depth;

		gestureDetector = new GestureDetector(context, this);
	}

	/**
	 * One flag per child index, so the layout is limited to four children. The flag also picks the
	 * ellipse half in computeYPosition.
	 */
	boolean movingRight[] =
	{ true, true, true, false };

	boolean settled = false;

	private List<LayoutParams> childParams = new ArrayList<LayoutParams>();
	List<View> children = new ArrayList<View>();
	private List<View> sortedChildren = new ArrayList<View>();

	int selectedIndex = 0;

	Random random = new Random();

	Handler handler = new Handler(
		new CallBack(this));

	/**
	 * Computes y = centerY ± depth * sqrt(1 - dx²/radius²). With dx 140: (78400 - 19600) * 6400 /
	 * 78400 = 4800, sqrt gives 69, so the result is centerY - 69 when concaveUp.
	 */
	private static int computeYPosition(int xPosition, boolean concaveUp)
	{
		int newXPos = xPosition - centerX;

		int Xpart = ((radius * radius) - (newXPos * newXPos)) * (depth * depth);
		double Ypart = scaledDivide(Xpart, radius * radius).doubleValue();
		// Truncated before the sign is applied. If |dx| exceeds radius, sqrt returns NaN and the
		// cast gives 0, so the point sits on centerY.
		double YPos = (int) (Math.sqrt(Ypart));

		// Check if it's concave upwards or concave downwards
		if(concaveUp)
			YPos = -YPos;

		// Add on centerY to place it in correct position
		YPos += centerY;
		return (int) YPos;
	}

	/**
	 * Function for division, rounds the value as well.
	 * 
	 * @param firstVal
	 * @param secondVal
	 * @return Result
	 */
	private static BigDecimal scaledDivide(float firstVal, float secondVal)
	{
		BigDecimal bigDec1 = new BigDecimal(firstVal);
		BigDecimal bigDec2 = new BigDecimal(secondVal);
		int scale = 8;
		int roundingMode = BigDecimal.ROUND_HALF_UP;
		// Rounds half up to 8 decimals. A zero divisor throws ArithmeticException.
		return bigDec1.divide(bigDec2, scale, roundingMode);
	}

	/**
	 * For example, 1500 gives 1.50000000.
	 */
	static BigDecimal divideByThousand(float value)
	{
		return scaledDivide(value, 1000.0F);
	}

	private static void applyAlpha(View view, int yPos)
	{
		// 200 / 80 = 2.5 truncates to 2, so the decrement is -2.
		int range = 200, AlphaDecrement = -(scaledDivide((float) range, depth)
				.intValue());

		final int advance = -yPos;

		// The result is 255 + 2 * yPos, with yPos relative to centerY. At yPos -69 the alpha is
		// 117.
		int val = advance * AlphaDecrement + 255;

		// Every child must have a background, or this throws NullPointerException.
		view.getBackground().setAlpha(val);
	}

	/**
	 * Scrolls all the views the distance on the horizontal axis only.
	 * 
	 * @param distance Amount to scroll.
	 */
	final void scrollItems(float distance)
	{
		// A positive distance, which GestureDetector gives when the finger moves left, takes the
		// scrollToRight branch.
		boolean scrollToRight = distance >= 0;
		int absDist = (int) Math.abs(distance);
		List<int[]> childPositions = new ArrayList<int[]>();

		// Clear arraylist containing sorted children for a re-sort
		sortedChildren.removeAll(sortedChildren);

		// Start computing the positions of the children as if they were normal
		// not including the rotation layer
		for(View childView : children)
		{
			// Get the current position of the children, not including the
			// rotation layer
			final LayoutParams params = (LayoutParams) childView.getLayoutParams();
			// Params are stored relative to offsetX/offsetY. Work in absolute coordinates, then
			// subtract the offset again when storing.
			int absXPos = params.x + offsetX;
			int absYPos = params.y;

			int newXPos = absXPos, newYPos = absYPos;
			// New X, Y position after scrolling

			int childIndex = children.indexOf(childView);

			if(scrollToRight)
			{
				// to right
				if(movingRight[childIndex])
				{
					// Going from left to center, then switch to right
					if((absXPos + absDist) > rightBound)
					{
						// Overshoot folds back inside the bound: rightBound 500, x 480, step 50
						// gives d 530, new x 470. Direction flips, and y moves to the other half.
						int d = absXPos + absDist;
						// whats left
						newXPos = d - ((d - rightBound) * 2);
						// reflect off bound
						movingRight[childIndex] = !movingRight[childIndex];
						newYPos = computeYPosition(newXPos,
								movingRight[childIndex]);
					}
					else
					{
						// plenty of space to keep scrolling right, from left to
						// center
						newXPos = absXPos + absDist;
						newYPos = computeYPosition(newXPos,
								movingRight[childIndex]);
					}
				}
				else
				{// Going from center to left, then switch to right
					if((absXPos - absDist) < leftBound)
					{
						// Mirror of the right bound: leftBound 100, x 120, step 50 gives d 70, new
						// x 130.
						int d = absXPos - absDist;
						// offscreen bound
						newXPos = d + ((leftBound - d) * 2);
						// reflect off bound
						movingRight[childIndex] = !movingRight[childIndex];
						newYPos = computeYPosition(newXPos,
								movingRight[childIndex]);
					}
					else
					{
						// plenty of space to keep scrolling right, from center
						// to left
						newXPos = absXPos - absDist;
						newYPos = computeYPosition(newXPos,
								movingRight[childIndex]);
					}
				}

			}
			else
			{
				// to left
				if(movingRight[childIndex])
				{
					// Going from center to right, then switch
					// to left
					if((absXPos - absDist) < leftBound)
					{
						int d = absXPos - absDist;
						// offscreen bound
						newXPos = d + ((leftBound - d) * 2);
						// reflect off bound
						movingRight[childIndex] = !movingRight[childIndex];
						newYPos = computeYPosition(newXPos,
								movingRight[childIndex]);
					}
					else
					{
						// plenty of space to keep scrolling left, from center
						// to right
						newXPos = absXPos - absDist;
						newYPos = computeYPosition(newXPos,
								movingRight[childIndex]);
					}
				}
				else
				{
					// Going from right to left, then switch
					if((absXPos + absDist) > rightBound)
					{
						int d = absXPos + absDist;
						// bound - offscreen - whats_left
						newXPos = d - ((d - rightBound) * 2);
						// reflect off bound
						movingRight[childIndex] = !movingRight[childIndex];
						newYPos = computeYPosition(newXPos,
								movingRight[childIndex]);
					}
					else
					{
						// plenty of space to keep scrolling left, from right
						// to center
						newXPos = absXPos + absDist;
						newYPos = computeYPosition(newXPos,
								movingRight[childIndex]);
					}
				}
			}

			// New positions are gathered first and applied only after sorting.
			int[] childPos =
			{ newXPos - offsetX, newYPos - offsetY };
			childPositions.add(childPos);

			// Update changes in arraylist
			children.set(childIndex, childView);
		}

		// Add the items in, in preparation for a sort
		sortedChildren.addAll(children);

		// Sort the items according to yIndex, then only set position
		Collections.sort(sortedChildren, new ChildOrderComparator(this));

		// Alter positions of all items to make them visible
		for(View childView : children)
		{
			// indexOf relies on each view appearing exactly once in children.
			int indexOfChild = children.indexOf(childView);

			int[] viewPos = childPositions.get(indexOfChild);

			LayoutParams params = (LayoutParams) childView.getLayoutParams();
			params.x = viewPos[0];
			params.y = viewPos[1];

			childView.setLayoutParams(params);
			// Only children flagged movingRight fade with height; the rest stay fully opaque.
			if(movingRight[indexOfChild])
			{
				applyAlpha(childView, viewPos[1] + offsetY - centerY);
			}
			else
			{
				childView.getBackground().setAlpha(255);
			}
		}

		// Redraws so the new drawing order takes effect.
		invalidate();
	}

	static boolean markSettled(RotateView view)
	{
		view.settled = true;
		return true;
	}

	/**
	 * The ordering of the children as given to the framework. Used to determine the top, to enable touches
	 */
	@Override
	protected int getChildDrawingOrder(int childCount, int i)
	{
		// Maps drawing slot i to a child index. sortedChildren must hold every child, or indexOf
		// returns -1.
		return children.indexOf(sortedChildren.get(i));
	}

	@Override
	public boolean onDown(MotionEvent event)
	{
		// The result is ignored, because onTouchEvent always consumes, so scroll and fling still
		// arrive.
		return false;
	}

	@Override
	public boolean onFling(MotionEvent event1, MotionEvent event2,
			float velocityX, float velocityY)
	{
		settled = false;
		// Velocity is truncated to int. settled is cleared here and set again only by markSettled.
		new FlingAnimator(this, (int) velocityX).start();
		return false;
	}

	@Override
	public void onLongPress(MotionEvent event)
	{
	}

	@Override
	public boolean onScroll(MotionEvent event1, MotionEvent event2, float distanceX,
		float distanceY)
	{
		// Each callback moves the items by the incremental distance since the last one.
		scrollItems(distanceX);
		return false;
	}

	@Override
	public void onShowPress(MotionEvent event)
	{

	}

	@Override
	public boolean onSingleTapUp(MotionEvent event)
	{
		return false;
	}

	GestureDetector gestureDetector;

	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		gestureDetector.onTouchEvent(event);
		// Returning true keeps the rest of the gesture coming to this view.
		return true;
	}

	/**
	 * Places children by count. 1: top centre. 2: top/bottom or left/right, picked at random. 3:
	 * left, top, right. 4: adds bottom.
	 */
	public void setAdapter(BaseAdapter adapter)
	{
		View v = new View(getContext());
		// For zero the toast shows and no child is added.
		switch(adapter.getCount())
		{
			case 1:
				LayoutParams params = new AbsoluteLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
					centerX - offsetX, upperY - offsetY);
				childParams.add(params);
				break;
			case 2:
				LayoutParams p1, p2;
				if(random.nextInt(2) == 1)
				{
					p1 = new AbsoluteLayout.LayoutParams(
						LayoutParams.WRAP_CONTENT,
						LayoutParams.WRAP_CONTENT, centerX - offsetX, upperY
								- offsetY);
					p2 = new AbsoluteLayout.LayoutParams(
						LayoutParams.WRAP_CONTENT,
						LayoutParams.WRAP_CONTENT, centerX - offsetX, lowerY
								- offsetY);
				}
				else
				{
					p1 = new AbsoluteLayout.LayoutParams(
						LayoutParams.WRAP_CONTENT,
						LayoutParams.WRAP_CONTENT, leftBound - offsetX,
						centerY - offsetY);
					p2 = new AbsoluteLayout.LayoutParams(
						LayoutParams.WRAP_CONTENT,
						LayoutParams.WRAP_CONTENT, rightBound - offsetX,
						centerY - offsetY);
				}
				childParams.add(p1);
				childParams.add(p2);
				break;
			case 3:
				p1 = new AbsoluteLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
					leftBound - offsetX, centerY - offsetY);
				p2 = new AbsoluteLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
					centerX - offsetX, upperY - offsetY);
				LayoutParams p3 = new AbsoluteLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
					rightBound - offsetX, centerY - offsetY);
				childParams.add(p1);
				childParams.add(p2);
				childParams.add(p3);
				break;
			case 4:
				p1 = new AbsoluteLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
					leftBound - offsetX, centerY - offsetY);
				p2 = new AbsoluteLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
					centerX - offsetX, upperY - offsetY);
				p3 = new AbsoluteLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
					rightBound - offsetX, centerY - offsetY);
				LayoutParams p4 = new AbsoluteLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
					centerX - offsetX, lowerY - offsetY);
				childParams.add(p1);
				childParams.add(p2);
				childParams.add(p3);
				childParams.add(p4);
				break;
			default:
				Toast t = Toast.makeText(getContext(),
					"Child count of adapter 1~4", Toast.LENGTH_SHORT);
				t.show();
				return;
		}
		for(int i = 0; i < adapter.getCount(); i++)
		{
			View view = adapter.getView(i, null, this);
			addView(view, childParams.get(i));
			// Uses the same fade rule as scrollItems.
			if(movingRight[i])
			{
				applyAlpha(view, childParams.get(i).y + offsetY - centerY);
			}
			children.add(view);
			sortedChildren.add(view);
		}
		//item点击
		for(View view : children)
		{
			view.setOnClickListener(new ChildClickListener(this));
		}
	}

	ItemClickListener itemClickListener;

	public void setOnItemClickListener(ItemClickListener listener)
	{
		itemClickListener = listener;
	}
}
