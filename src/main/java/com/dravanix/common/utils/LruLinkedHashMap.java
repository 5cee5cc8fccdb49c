/*
 * Caps a LinkedHashMap at 15 entries in access order, so a get counts as use and each put past the
 * cap drops the least recently used entry.
 */
package com.dravanix.common.utils;

import java.util.LinkedHashMap;
import java.util.Map;

class LruLinkedHashMap<K, V> extends LinkedHashMap<K, V> {
	// 存放Bitmap的有限最大数量
	private static final int CACHE_MAX_CAPACITY = 15;

	private static final long serialVersionUID = 6040103833179403725L;
	
	final ImageMemoryCache owner;
    
	LruLinkedHashMap(ImageMemoryCache owner) {
        super(CACHE_MAX_CAPACITY, .75F, true);
        this.owner = owner;
    }
 
    /**
     * 当LinkedHashMap的容量达到上限时，将近期最少使用的Bitmap从列表中移除
     */
    @Override
    protected boolean removeEldestEntry(Map.Entry<K, V> eldest) {
        // A 16th insert makes the size 16, so the eldest entry is removed.
        if (size() > CACHE_MAX_CAPACITY) {
        	return true;
        }
        return false;
	}
}
