/*
 * Runs a test menu in which each button opens one screen through AppNavigator, such as a web page,
 * environment settings, the chat room test, a channel, the sign-on list, the service channel or
 * the crash report test. onCreate sets the layout, then findViews looks up the views and initViews
 * makes the activity the click listener of each one. onClick then routes on the id of the view
 * that was clicked.
 */
package com.yy.ent.whistle.mobile.ui.laboratory;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.yy.android.yymusic.core.channel.model.RoomInfo;
import com.yy.android.yymusic.core.common.UserManager;
import com.yy.ent.whistle.mobile.R;
import com.yy.ent.whistle.mobile.ui.BaseActivity;
import com.yy.ent.whistle.mobile.utils.AppNavigator;

public class LaboratoryRoomActivity extends BaseActivity implements View.OnClickListener {

    private EditText mEditText;
    private TextView mTextView;
    private View envSettings, chatRoom, channel, signOnList, channelService, crashreport;

    /**
     * Must run after setContentView, because each lookup searches the layout that call installs.
     */
    private void findViews() {
        mTextView = (TextView) findViewById(R.id.web_to_native);
        mEditText = (EditText) findViewById(R.id.web_url);
        envSettings = findViewById(R.id.env_settings);
        chatRoom = findViewById(R.id.chat_room);
        channel = findViewById(R.id.channel);
        signOnList = findViewById(R.id.sign_on_list);
        channelService = findViewById(R.id.channel_service);
        crashreport = findViewById(R.id.crashreport);
    }

    /**
     * All seven views share this one listener, so any new button also needs a case in onClick.
     */
    private void initViews() {
        mTextView.setOnClickListener(this);
        envSettings.setOnClickListener(this);
        chatRoom.setOnClickListener(this);
        channel.setOnClickListener(this);
        signOnList.setOnClickListener(this);
        channelService.setOnClickListener(this);
        crashreport.setOnClickListener(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_laboratory_room);
        findViews();
        initViews();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.web_to_native:
                // The text is read at click time, so whatever is in the field when the label is
                // tapped is what gets opened.
                String url = mEditText.getText().toString();
                // An empty URL field falls back to the test page.
                if (TextUtils.isEmpty(url)) {
                    url = getString(R.string.web_test_url);
                }
                AppNavigator.openWebPage(this, url, "Test WebView", 0);
                break;
            case R.id.env_settings:
                AppNavigator.openEnvSettings(this);
                break;
            case R.id.chat_room:
                AppNavigator.openChatRoomTest(this);
                break;
            // Builds a room whose host is the signed-in user, with the fixed room id 100, and
            // opens the channel screen with it; the braces scope roomInfo to this case.
            case R.id.channel: {
                RoomInfo roomInfo = new RoomInfo();
                roomInfo.setHostId(UserManager.getInstance().getUid());
                roomInfo.setRoomId(100);
                AppNavigator.openChannelWithRoom(this, roomInfo);
            }
                break;
            case R.id.sign_on_list:
                AppNavigator.openSignOnList(this);
                break;
            case R.id.channel_service:
                AppNavigator.openServiceChannel(this);
                break;
            case R.id.crashreport:
                AppNavigator.openCrashReportTest(this);
                break;
        }
    }
}
