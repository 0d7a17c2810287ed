/*
 * Stores support-chat entries as JSON rows tagged with an integer type through the kefu DAO and
 * reads them back as ChatEntity objects. saveQAList replaces every row of a type with a filtered
 * list, while saveQA appends one row with IsNew set. query decodes a type's rows and then passes
 * the decoded list back to saveQAList, so each read also rewrites that type's rows.
 */
package com.base.app.core.third.db

import com.base.app.core.model.db.KefuEntity
import com.base.app.core.model.entity.chat.ChatEntity
import com.base.app.core.third.db.manager.DbUtil
import com.custom.util.java.StrJavaUtil
import com.lib.app.core.tool.JSONTools
import com.lib.app.core.tool.MyLog
import kotlin.jvm.JvmStatic

object ChatTableUtils {

    /**
     * Does nothing when allList is null or empty, even if oldList has entries. Entries from
     * oldList are stored ahead of those from allList, and only entries whose menuList and message
     * are both null are kept.
     */
    fun saveQAList(qaType: Int, allList: List<ChatEntity>?, oldList: MutableList<ChatEntity>?){
        if (!allList.isNullOrEmpty()) {
            val qas = ArrayList<KefuEntity>()
            oldList?.let {
                for (item in oldList){
                    if (item.menuList == null && item.message == null) {
                        val qa = KefuEntity()
                        qa.QAType = qaType
                        qa.QAJson = JSONTools.objectToJson(item)
                        qas.add(qa)
                    }
                }
            }
            for (item in allList){
                if (item.menuList == null && item.message == null) {
                    val qa = KefuEntity()
                    qa.QAType = qaType
                    qa.QAJson = JSONTools.objectToJson(item)
                    qas.add(qa)
                }
            }
            val kefuDao = DbUtil.instance.appDataBase.kefuDao
            // The delete must run before the save, or the type would end up with the old rows plus
            // the new ones.
            kefuDao.deleteChatByType(qaType)
            kefuDao.saveChats(qas)
        }
    }

    /**
     * 储存客服聊天记录
     * @param kefuIM
     * @param chat
     */
    @JvmStatic
    fun saveQA(kefuIM: String, chat: ChatEntity?){
        val qa = KefuEntity()
        // No menuList/message filter is applied here, and IsNew is set so that queryNewCount,
        // which queries with true, can find the row.
        qa.QAType = getQAType(kefuIM)
        qa.QAJson = JSONTools.objectToJson(chat)
        qa.IsNew = true
        DbUtil.instance.appDataBase.kefuDao.saveChat(qa)
    }

    /**
     * Ids not listed fall to 100, the same value as the last listed id, so their rows share one
     * type.
     */
    private fun getQAType(kefuIM: String): Int{
        when(kefuIM){
            "kefuchannelimid_539360" -> {
                return 1
            }
            "kefuchannelimid_877424" -> {
                return 2
            }
            "kefuchannelimid_391214" -> {
                return 3
            }
            "kefuchannelimid_013248" -> {
                return 4
            }
            "kefuchannelimid_508663" -> {
                return 5
            }
            "kefuchannelimid_305419" -> {
                return 6
            }
            "kefuchannelimid_405538" -> {
                return 7
            }
            "kefuchannelimid_962965" -> {
                return 8
            }
            "kefuchannelimid_414075" -> {
                return 11
            }
            "kefuchannelimid_886607" -> {
                return 100
            }
            else -> {
                return 100
            }
        }
    }

    fun query(qaType: Int): MutableList<ChatEntity> {
        val chats: MutableList<ChatEntity> = ArrayList()
        val qas = DbUtil.instance.appDataBase.kefuDao.queryChatByType(qaType)
        if (qas != null) {
            // Walks from the last row to the first, so rows returned as [a, b, c] come out as [c,
            // b, a].
            for (i in qas.size - 1 downTo 0) {
                if (StrJavaUtil.isNotEmpty(qas[i].QAJson)) {
                    MyLog.i("数据读取=" + JSONTools.objectToJson(qas[i].QAJson))
                    val message =
                        JSONTools.jsonToBean(qas[i].QAJson, ChatEntity::class.java)
                    if (message != null) {
                        // isLoad is cleared before the rewrite below, so the rewritten JSON
                        // carries false.
                        message.isLoad = false
                        chats.add(message)
                    }
                }
            }
        }
        // When nothing decoded, chats is empty and saveQAList returns early, so the existing rows,
        // including any that failed to parse, stay in place.
        saveQAList(qaType, chats, mutableListOf())
        return chats
    }

    fun queryNewCount(qaType: Int): Int{
        return DbUtil.instance.appDataBase.kefuDao.queryChat(qaType, true)
    }

    /**
     * 删除指定类型的聊天记录
     */
    private fun deleteAllQA(qaType: Int){
        DbUtil.instance.appDataBase.kefuDao.deleteChatByType(qaType)
    }

    /**
     * Clears rows of every type, unlike the private overload above, which clears one type.
     */
    fun deleteAllQA(){
        DbUtil.instance.appDataBase.kefuDao.deleteChatAll()
    }
}
