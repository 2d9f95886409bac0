/*
 * Shows music type tags in a sticky-header grid, for choosing either an album or a song book
 * category. The intent supplies the preselected type id and a flag that picks album (0) or song
 * book (1). The flag sets the action bar title and the label of the first, "all" entry. onCreate
 * must find the grid, then attach the adapter and listeners, and only then read the intent and
 * fill the list.
 */
package com.yy.ent.whistle.mobile.ui.songbook;

import android.os.Bundle;

import com.tonicartos.widget.stickygridheaders.StickyGridHeadersGridView;
import com.yy.ent.whistle.mobile.R;
import com.yy.ent.whistle.mobile.ui.BaseActivity;
import com.yy.ent.whistle.mobile.ui.albums.model.AlbumTypeItem;
import com.yy.ent.whistle.mobile.ui.song.MusicTypeVo;
import com.yy.ent.whistle.mobile.ui.songbook.adapter.StickyGridAdapter;
import com.yy.ent.whistle.mobile.utils.MusicTypeProvider;
import com.yy.ent.whistle.mobile.widget.ErdActionBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * 功能说明：选择标签的Acitvity<br>
 * 
 */
public class SongBookTagsActivity extends BaseActivity {

    /**
     * 默认的标签的ID
     */
    public static final String DEFAULT_TYPE_KEY = "defaultId";
    
    /**
     * 类型是专辑
     */
    public static final int FLAG_ALBUM = 0;
    
    /**
     * 类型是歌单
     */
    public static final int FLAG_SONGBOOK = 1;
    
    /**
     * 标记是专辑和歌单
     */
    public static final String DEFAULT_FLAG_KEY = "flag";

    /**
     * Stays 0 when the intent carries no DEFAULT_TYPE_KEY extra; a type whose id equals it is
     * marked selected.
     */
    private Long defaultId = 0L;

    List<AlbumTypeItem> mItems;

    StickyGridAdapter groupAdapter;

    private StickyGridHeadersGridView gridView;

    private int flag;
    
    private final String ALL_ALBUM = "全部专辑";
    
    private final String ALL_SONGBOOK = "全部歌单";

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sbk_tags);

        // Order matters. initViews needs gridView, and initParams calls setupData, which fills
        // mItems behind the adapter that initViews creates.
        findViews();
        initViews();
        initParams();
    }

    /**
     * The action bar at the top of activity_sbk_tags.
     */
    private ErdActionBar getErdActionBar() {
        return (ErdActionBar) findViewById(R.id.action_bar);
    }

    protected void findViews() {
        gridView = (StickyGridHeadersGridView)findViewById(R.id.gridview);
        gridView.setAreHeadersSticky(false);
    }
    
    protected void initParams() {
        if (getIntent() != null) {
            defaultId = getIntent().getLongExtra(DEFAULT_TYPE_KEY, 0);
            flag = getIntent().getIntExtra(DEFAULT_FLAG_KEY, 0);
        }
        
        ErdActionBar erdActionBar = getErdActionBar();
        if (erdActionBar != null) {
            // A flag other than 0 or 1 leaves the title unchanged.
            if (flag == 0) {
                erdActionBar.setCenterTitle("专辑");
            } else if (flag == 1) {
                erdActionBar.setCenterTitle("歌单");
            }
        }        
        setupData();
    }

    
    protected void initViews() {
        mItems = new ArrayList<AlbumTypeItem>();
        groupAdapter = new StickyGridAdapter(this, mItems, gridView);
        gridView.setAdapter(groupAdapter);
        groupAdapter.setListener(new SongBookTagsListener(this));
        gridView.setOnHeaderClickListener(new SongBookTagsHeaderListener(this));
    }

    // 初始化数据
    private void setupData() {
        List<MusicTypeVo> list = MusicTypeProvider.getMusicTypes(this);
        for (int i = 0; i < list.size(); i++) {
            MusicTypeVo e = list.get(i);
            
            // 第一条的全部需要修改一下
            if (i == 0) {
                // Only the first type is renamed; with flag 1 it reads "全部歌单". With a flag that is
                // neither FLAG_ALBUM nor FLAG_SONGBOOK, it keeps the provider's name.
                if (flag == FLAG_ALBUM) {
                    e.setName(ALL_ALBUM);
                } else if (flag == FLAG_SONGBOOK) {
                    e.setName(ALL_SONGBOOK);
                }                
            }
            // Each item records whether it is the first entry and whether its id equals defaultId.
            AlbumTypeItem item = new AlbumTypeItem(list.get(i), (i == 0), 
                defaultId.equals(e.getId()));
            mItems.add(item);
        }

        // A single notify after the loop, so the grid redraws once for the whole list.
        groupAdapter.notifyDataSetChanged();
    }

}
