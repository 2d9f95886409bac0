/*
 * Runs the channel chat panel: a scrolling list of chat bubbles and time tips, a text field with a
 * send button, and an emoticon panel that swaps with the soft keyboard. Messages are kept in a
 * backing list and turned into list items, with a time tip after long gaps and the current user's
 * own messages deduplicated by id. Views are found in findViews, the adapter made in initParams,
 * and listeners wired and stored messages replayed in initView, so that order is required. Sending
 * goes through onClick, which shows the message locally before telling the SendListener.
 */
package com.yy.ent.whistle.mobile.ui.listen.channel;

import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.yy.android.bass.util.DateUtils;
import com.yy.android.bass.util.InputMethodUtils;
import com.yy.android.bass.util.StringUtils2;
import com.yy.android.yymusic.core.channel.ChannelChatType;
import com.yy.android.yymusic.core.channel.ChatMsg;
import com.yy.android.yymusic.core.channel.ChatMsgFactory;
import com.yy.android.yymusic.core.common.UserManager;
import com.yy.ent.whistle.mobile.R;
import com.yy.ent.whistle.mobile.ui.BaseFragment;
import com.yy.ent.whistle.mobile.ui.listen.channel.adapter.ChannelChatAdapter;
import com.yy.ent.whistle.mobile.ui.listen.channel.adapter.item.ReplyChatAdapter;
import com.yy.ent.whistle.mobile.ui.listen.channel.adapter.item.TextChatAdapter;
import com.yy.ent.whistle.mobile.ui.listen.channel.adapter.item.TipAdapter;
import com.yy.ent.whistle.mobile.ui.richtext.RichTextManager;
import com.yy.ent.whistle.mobile.ui.widget.AutoScrollListView;
import com.yy.ent.whistle.mobile.ui.widget.emoticons.EmoticonsView;

import java.util.ArrayList;
import java.util.List;

public class ChatRoomFragment extends BaseFragment implements View.OnClickListener, View.OnFocusChangeListener,
        View.OnTouchListener {

    private EmoticonsView emoticonsView;
    private Button emotionBtn;
    EditText editView;
    private View emotionLayout;
    private AutoScrollListView listView;

    private ChannelChatAdapter adapter;
    /**
     * Pending visibility for the edit bar, applied in initView; defaults to shown.
     */
    private int visibility = View.VISIBLE;
    private View editLayout;
    Button send;
    /**
     * Every message handed in, including ones not yet shown; initView replays this list into the
     * view.
     */
    private List<ChatMsg> messages;
    /**
     * Time of the last message turned into a list item, used to decide time tips; starts at 0.
     */
    private long lastTime;
    private SendListener lisnter;
    private long gloryId;
    /**
     * Rich-text features applied to the input on each edit; it holds only the emoticon feature.
     */
    List<RichTextManager.Feature> features = new FeatureList(this);

    /**
     * Hides the emoticon panel and puts the emoticon icon on the toggle button, the state used
     * while typing.
     */
    private void showEmotionBtn() {
        emotionLayout.setVisibility(View.GONE);
        emotionBtn.setBackgroundResource(R.drawable.ic_ensic);
    }

    /**
     * Opposite state: panel shown and the button icon becomes a keyboard, so the next tap returns
     * to typing; package-visible for ShowKeyboardRunnable.
     */
    final void showKeyboardBtn() {
        emotionLayout.setVisibility(View.VISIBLE);
        emotionBtn.setBackgroundResource(R.drawable.ic_keyboard);
    }

    /**
     * With no backing list yet, the message is only stored and appears when initView replays the
     * list; otherwise it is stored and added to the list view at once. Null is ignored.
     */
    public void addMessage(ChatMsg message) {
        if (message != null) {
            if (messages != null) {
                messages.add(message);
                addMessageToListView(message);
            } else {
                messages = new ArrayList<ChatMsg>();
                messages.add(message);
            }
        }
    }

    private void addMessageToListView(ChatMsg message) {
        if (message != null) {
            if (!existSameMsg(message)) {
                addItem(message);
            }
        }
    }

    /**
     * Same buffering as addMessage for a whole batch; a null or empty batch is ignored.
     */
    public void addMessages(List<ChatMsg> messages) {
        if (messages != null && messages.size() > 0) {
            if (this.messages != null) {
                this.messages.addAll(messages);
                addMessagesToListView(messages);
            } else {
                this.messages = new ArrayList<ChatMsg>();
                this.messages.addAll(messages);
            }
        }
    }

    private void addMessagesToListView(List<ChatMsg> messages) {
        if (messages != null && messages.size() > 0) {
            for (ChatMsg message : messages) {
                if (!existSameMsg(message)) {
                    addItem(message);
                }
            }
        }
    }

    /**
     * Items are appended in call order. Example: with lastTime 0, a message at time 1,000,000 gets
     * a tip; a next one at 1,200,000 is 200,000 ms later and gets none; one at 1,500,000 is
     * exactly 300,000 later and gets a tip.
     */
    private void addItem(ChatMsg message) {
        // show a time tip when at least five minutes passed since the previous message
        if (message.getTime() - lastTime >= 300000L) {
            adapter.addItem(new TipAdapter(getBaseActivity(), DateUtils.formatTimeString(message.getTime(),
                    "year年mon月day日 hour:min")));
        }
        lastTime = message.getTime();
        // Messages whose sender uid equals the logged-in uid use the reply bubble, all others the
        // text bubble; only reply items are checked later for duplicates.
        if (UserManager.getInstance().getUid() == message.getSender().getUid()) {
            ReplyChatAdapter messageItem = new ReplyChatAdapter(getBaseActivity(), message);
            adapter.addItem(messageItem);
        } else {
            TextChatAdapter messageItem = new TextChatAdapter(getBaseActivity(), message);
            adapter.addItem(messageItem);
        }
        // Refreshes the list after each single item, so a batch refreshes once per message.
        adapter.notifyDataSetChanged();
    }

    /**
     * Linear scan over the adapter items; only ReplyChatAdapter items, the current user's own
     * messages, are compared, so repeats from other senders are not detected. A null message
     * counts as new.
     */
    private boolean existSameMsg(ChatMsg ms) {
        boolean exist = false;
        if (ms != null) {
            for (int i = 0; i < adapter.getCount(); i++) {
                if (adapter.getListItem(i) instanceof ReplyChatAdapter) {
                    ReplyChatAdapter messageItem = (ReplyChatAdapter) adapter.getListItem(i);
                    if (ms.isSameMsg(messageItem.getMsg().getId())) {
                        exist = true;
                        break;
                    }
                }
            }
        }
        return exist;
    }

    /**
     * Clears only the displayed items; the backing messages list and lastTime are kept, so a later
     * initView replay would show the messages again.
     */
    public void clearMessages() {
        if (adapter != null) {
            adapter.clearItems();
        }
    }

    @Override
    protected void findViews(View contentRootView) {
        super.findViews(contentRootView);
        listView = (AutoScrollListView) contentRootView.findViewById(R.id.comment);
        editView = (EditText) contentRootView.findViewById(R.id.content);
        editLayout = contentRootView.findViewById(R.id.edit_container);
        emotionBtn = (Button) contentRootView.findViewById(R.id.emoView);
        emotionBtn.setOnClickListener(this);
        send = (Button) contentRootView.findViewById(R.id.send);
        emotionLayout = contentRootView.findViewById(R.id.emoticons_scroller);
        initEmoticonsView(contentRootView);
    }

    @Override
    protected void initParams() {
        super.initParams();
        // The adapter made here is what addItem writes to and existSameMsg scans.
        adapter = new ChannelChatAdapter();
        // Keeps any messages stored before this point instead of replacing them.
        if (messages == null) {
            messages = new ArrayList<ChatMsg>();
        }
    }

    @Override
    protected void initView() {
        super.initView();
        // Applies the visibility recorded by setEditLayoutVisibility.
        editLayout.setVisibility(visibility);
        // Send starts disabled; InputTextWatcher enables it once the field has text.
        send.setEnabled(false);
        editView.setOnFocusChangeListener(this);
        listView.setAdapter(adapter);
        listView.setOnTouchListener(this);
        editView.setOnTouchListener(this);
        send.setOnClickListener(this);
        editView.addTextChangedListener(new InputTextWatcher(this));
        // Replays stored messages, running each through the duplicate check and the time tips.
        if (messages.size() > 0) {
            addMessagesToListView(messages);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
        case R.id.emoView:
            // Panel hidden: hide the keyboard now and show the panel 300 ms later. Panel shown:
            // hide it now and bring the keyboard back after 300 ms.
            if (emotionLayout.getVisibility() == View.GONE) {
                view.postDelayed(new ShowKeyboardRunnable(this), 300);
                if (checkActivityValid()) {
                    InputMethodUtils.hideSoftInput(getActivity(), editView);
                }

            } else {
                showEmotionBtn();
                if (checkActivityValid()) {
                    view.postDelayed(new ShowSoftInputRunnable(this), 300);
                }
            }
            // Either way, jumps to the newest item after the bottom area changes.
            listView.setSelection(adapter.getCount() - 1);
            break;
        case R.id.send:
            // Input of only whitespace is ignored; when logged out the text stays in the field and
            // a login dialog is shown.
            if (!StringUtils2.isBlank(editView.getText().toString())) {
                if (UserManager.getInstance().isLogin()) {
                    // The message is shown locally before the listener is told, and clearing the
                    // field disables send through the text watcher.
                    ChatMsg message = ChatMsgFactory.createChatMsg(ChannelChatType.TEXT_CHAT, editView.getText().toString());
                    addMessage(message);
                    editView.setText("");
                    if (lisnter != null) {
                        lisnter.onSend(message);
                    }
                } else {
                    // 登录
                    showLoginDialog();
                }
            }
            break;
        default:
            break;
        }
    }

    @Override
    public void onFocusChange(View view, boolean hasFoucs) {
        // Jumps to the latest message when the input gains focus.
        if (hasFoucs) {
            listView.setSelection(adapter.getCount() - 1);
        }

    }

    @Override
    protected int onGetFragmentLayout() {
        return R.layout.fragment_chat_room;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled = false;
        // Back first closes an open emoticon panel and is consumed; otherwise the default handling
        // decides.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (emotionLayout.getVisibility() == View.VISIBLE)) {
            showEmotionBtn();
            handled = true;
        } else {
            handled = super.onKeyDown(keyCode, event);
        }
        return handled;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Any touch on the list or the field closes the emoticon panel; touching the list also
        // hides the keyboard and drops input focus.
        showEmotionBtn();
        if (view == listView) {
            if (checkActivityValid()) {
                InputMethodUtils.hideSoftInput(getActivity(), editView);
                editView.clearFocus();
            }
        }
        if (view == editView) {
            editView.requestFocus();
        }
        // Returning false lets the view's normal touch handling, such as scrolling or cursor
        // placement, continue.
        return false;
    }

    /**
     * Only stores the value; it takes effect when initView runs, so later calls do not change a
     * view that is already built.
     */
    public void setEditLayoutVisibility(int visibility) {
        this.visibility = visibility;
    }

    public void setSendListener(SendListener listener) {
        this.lisnter = listener;
    }

    public void setGloryId(long gloryId) {
        this.gloryId = gloryId;
    }

    private void initEmoticonsView(View contentRootView) {
        // When the activity check fails, no emoticon view is made and emoticonsView stays null.
        if (checkActivityValid()) {
            emoticonsView = new EmoticonsView(getActivity(), contentRootView.findViewById(R.id.emoticons_scroller), editView);
        }
    }
}
