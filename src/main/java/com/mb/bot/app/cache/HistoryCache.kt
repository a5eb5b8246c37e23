/*
 * Keeps a newest-first list of at most 20 distinct strings, stored as one JSON array in the
 * default MMKV instance. Each change reads the whole list through getHistoryRecords, edits a
 * mutable copy and writes it back as JSON through saveHistoryRecords. Clearing removes the key,
 * which reads back as an empty list.
 */
package com.mb.bot.app.cache

import com.google.gson.Gson
import com.tencent.mmkv.MMKV

/**
 * 历史记录缓存工具类
 * 使用MMKV进行数据持久化存储，支持历史记录的增删改查操作
 */
object HistoryCache {
    
    // MMKV实例，用于数据持久化存储
    private val mmkv = MMKV.defaultMMKV()
    
    // JSON序列化工具
    private val gson = Gson()
    
    // 历史记录存储的本地键名
    private const val KEY_HISTORY_RECORDS = "history_records"
    
    // 最大历史记录数量
    private const val MAX_HISTORY_SIZE = 20
    
    /**
     * 添加历史记录
     * 
     * 将新的记录添加到历史记录列表的头部，自动去重并限制最大数量
     * 
     * @param record 要添加的记录
     */
    fun addHistoryRecord(record: String) {
        // Starts from the stored list, or an empty list when nothing has been saved yet.
        val currentRecords = getHistoryRecords().toMutableList()
        
        // 移除重复记录（如果存在）
        currentRecords.removeAll { it == record }
        
        // 将新记录添加到列表头部（最新优先）
        currentRecords.add(0, record)
        
        // 保持只保存最近的N条记录
        if (currentRecords.size > MAX_HISTORY_SIZE) {
            // The list had at most 20 entries and one was just added, so dropping a single item is
            // enough. For example, 20 stored records plus a new one make 21, and index 20, the
            // oldest, is removed.
            currentRecords.removeAt(MAX_HISTORY_SIZE)
        }
        
        saveHistoryRecords(currentRecords)
    }
    
    /**
     * 移除指定历史记录
     * 
     * 从历史记录列表中移除指定记录
     * 
     * @param record 要移除的记录
     */
    fun removeHistoryRecord(record: String) {
        val currentRecords = getHistoryRecords().toMutableList()
        currentRecords.removeAll { it == record }
        saveHistoryRecords(currentRecords)
    }
    
    /**
     * 清空历史记录
     * 
     * 删除所有历史记录
     */
    fun clearHistoryRecords() {
        // Once the key is gone, getHistoryRecords sees null and returns an empty list.
        mmkv.remove(KEY_HISTORY_RECORDS)
    }
    
    /**
     * 获取历史记录列表
     * 
     * @return 历史记录列表，如果没有历史记录则返回空列表
     */
    fun getHistoryRecords(): List<String> {
        // Both a missing key and a blank stored value lead to the empty-list branch.
        val jsonString = mmkv.decodeString(KEY_HISTORY_RECORDS)
        return if (jsonString.isNullOrBlank()) {
            emptyList()
        } else {
            // The stored value is read back as the JSON string array that saveHistoryRecords
            // wrote.
            val records: Array<String> = gson.fromJson(jsonString, Array<String>::class.java)
            records.toList()
        }
    }
    
    /**
     * 保存历史记录到本地存储
     * 
     * @param records 要保存的记录列表
     */
    private fun saveHistoryRecords(records: List<String>) {
        val jsonString = gson.toJson(records)
        mmkv.encode(KEY_HISTORY_RECORDS, jsonString)
    }
}
