package com.yy.ent.whistle.mobile.ui.search;

import com.yy.android.bass.util.json.JsonUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.SortedSet;
import java.util.TreeSet;

/**
 * Keeps at most maxSize search keys, newest first. It round-trips through JSON via toString and
 * the String constructor.
 */
public final class FixedSet
{

    // the max size of this set
    private int maxSize = 6;

    /**
     * Ordered by HistoryRecordComparator, newest updateTime first. Two records with equal
     * updateTime compare as equal, so the set keeps only one of them.
     */
    private SortedSet<HistoryRecord> records;

    // public Constructor
    public FixedSet()
    {
        this.records = new TreeSet<HistoryRecord>(new HistoryRecordComparator(this));
    }

    // create a new object from json string.
    public FixedSet(String jsonString)
    {
        this();

        if (jsonString == null)
            return;

        // Parsed records keep their stored updateTime. No size cap is applied here; maxSize is
        // enforced only in add.
        List<HistoryRecord> lst = JsonUtils.parseList(jsonString, HistoryRecord.class);
        if (lst == null)
            return;
        for (HistoryRecord record : lst)
            this.records.add(record);
    }

    public final List<String> getKeys()
    {
        List<String> list = new ArrayList<String>(records.size());
        for (HistoryRecord o : this.records)
            list.add(o.key);
        return list;
    }

    /**
     * add a key, moving it to the front if it is already present
     * 
     * @param key
     */
    public final void add(String key)
    {
        // 查找是否存在相同元素
        for (HistoryRecord o : this.records)
        {
            if (key != null && o != null && key.equals(o.key))
            {
                // Stop right after removing; continuing the for-each over a modified TreeSet would
                // throw ConcurrentModificationException. A null key never matches, so nothing is
                // removed for it.
                this.records.remove(o);
                break;
            }
        }

        // The new record carries the current wall-clock time, so it sorts first. The set now holds at most
        // maxSize + 1 records, and dropping last() removes the oldest.
        this.records.add(new HistoryRecord(key));

        // 控制最大数量
        if (this.records.size() > this.maxSize)
            this.records.remove(this.records.last());
    }

    /**
     * clear all objects
     */
    public final void clear()
    {
        records.clear();
    }

    @Override
    public final String toString()
    {
        List<HistoryRecord> list = new ArrayList<HistoryRecord>(this.records.size());
        for (HistoryRecord o : this.records)
            list.add(o);
        // Serialized in sorted order, newest first, in the form the String constructor parses
        // back.
        return JsonUtils.toJson(list);
    }

    class HistoryRecord implements Serializable
    {
        String key;

        long updateTime;

        public HistoryRecord(String key)
        {
            super();
            this.key = key;
            this.updateTime = System.currentTimeMillis();
        }

    }

}
