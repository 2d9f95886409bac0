/*
 * Fills the about screen. findViews binds the version and privacy texts and makes the underlined
 * privacy link clickable. initView then writes the version string. The custom action bar shows the
 * title, has its right action switched off and sends clicks to a back listener.
 */
package com.yy.ent.whistle.mobile.ui.about;

import android.support.v4.app.FragmentActivity;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.yy.android.bass.util.config.BasicConfig;
import com.yy.android.yymusic.framework.util.ChannelInfo;
import com.yy.android.yymusic.framework.util.Version;
import com.yy.android.yymusic.framework.util.VersionUtil;
import com.yy.ent.whistle.mobile.R;
import com.yy.ent.whistle.mobile.ui.BaseFragment;
import com.yy.ent.whistle.mobile.widget.ErdActionBar;

public class AboutUsFragment extends BaseFragment {

	private TextView versionText;
	private TextView privacyText;

	@Override
	protected int onGetFragmentLayout() {
		return R.layout.fragment_about_us;
	}
	
	@Override
	protected void findViews(View contentView) {
		versionText = (TextView) contentView.findViewById(R.id.app_version_info);
		privacyText = (TextView) contentView.findViewById(R.id.text_privacy_policy_url);
		// The policy address string is wrapped in u tags and parsed by Html.fromHtml, so it shows
		// underlined like a link.
		privacyText.setText(Html.fromHtml("<u>" + getString(R.string.privacy_policy_url) + "</u>"));
		privacyText.setOnClickListener(new PrivacyClickListener(this));
	}
	
	@Override
	protected void initView() {
		super.initView();
		
		Version vs = VersionUtil.getVersion(getActivity());
		
		FragmentActivity activity = getActivity();
		// Snapshot builds show major.minor.patch-内测版(0.<build version>.<version code>), with a
		// trailing D only when the build is debuggable; other builds show just major.minor.patch,
		// for example 1.2.3.
		versionText.setText(vs.snapshot ? 
				String.format("%d.%d.%d-%s(%d.%s.%d)%s", vs.major, vs.minor, vs.patch
				, "内测版", 0, ChannelInfo.getBuildVersion(activity), VersionUtil.getVersionCode(activity), (BasicConfig.INSTANCE.isDebuggable() ? "D" : ""))
				: String.format("%d.%d.%d", vs.major, vs.minor, vs.patch));
		
		
	}
	
	@Override
	protected ErdActionBar onCreateCustomActionBar() {
		ErdActionBar actionBar = new ErdActionBar(getActivity());
		actionBar.setRightEnabled(false);
		actionBar.showTitle(R.string.action_bar_title_about_us);
		actionBar.setActionListener(new AboutUsBackListener(this));
		
		return actionBar;
	}
}
