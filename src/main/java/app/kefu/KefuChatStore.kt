/*
 * Keeps chat history per QA type in the database, with each ChatEntity stored as JSON in a
 * KefuEntity row. saveChat appends one row flagged IsNew. loadChats reads a type's rows and
 * rewrites them through saveChats, which replaces every row of that type.
 */
package app.kefu

import app.database.AppDatabaseManager
import app.util.StringUtils
import com.base.app.core.model.db.KefuEntity
import com.base.app.core.model.entity.chat.ChatEntity
import com.lib.app.core.tool.JsonUtil
import com.lib.app.core.tool.LogUtils

/**
 * 客服聊天内容存储类
 */
object KefuChatStore {




    /**
     * 保存聊天内容的数据
     */
    @JvmStatic
    fun saveChat(kefuIM: String, entity: ChatEntity) {
        //只保存当前的聊天内容
        val bean = KefuEntity()
        // The type comes from the channel id through qaTypeOf, so callers of loadChats must pass
        // the same mapped value.
        bean.QAType = qaTypeOf(kefuIM)
        bean.QAJson = JsonUtil.toJson3(entity)
        bean.IsNew = true
        AppDatabaseManager.getInstance()
            .getDatabase()
            .netDao()!!
            .insert(bean)
    }

    /**
     * 根据通道id获取问答数据类型
     * @param channelId String 通道id
     * @return Int 问答数据类型
     */
    fun qaTypeOf(channelId: String): Int {
        // Any id that is not listed falls back to 100, the same value one listed id maps to, so
        // those channels share stored rows.
        return when (channelId) {
            "kefuchannelimid_877424" -> 2
            "kefuchannelimid_508663" -> 5
            "kefuchannelimid_391214" -> 3
            "kefuchannelimid_539360" -> 1
            "kefuchannelimid_405538" -> 7
            "kefuchannelimid_962965" -> 8
            "kefuchannelimid_305419" -> 6
            "kefuchannelimid_414075" -> 11
            "kefuchannelimid_886607" -> 100
            "kefuchannelimid_013248" -> 4
            else -> 100 //base - 100
        }
    }

    /**
     * 根据通道读取聊天内容的数据
     * @param qaType Int 问答消息类型
     * @return MutableList<ChatEntity> 获取到对应通道的存储数据
     */
    fun loadChats(qaType: Int): MutableList<ChatEntity> {
        val list = mutableListOf<ChatEntity>()
        val beans = AppDatabaseManager.getInstance()
            .getDatabase()
            .netDao()!!
            .getByType(qaType)
        if (beans != null) {
            // Rows are walked from last to first, so the result reverses the DAO order, and rows
            // whose JSON is empty or parses to null are skipped.
            var i = beans.size - 1
            while (i >= 0) {
                val bean = beans[i]
                if (StringUtils.isNotEmpty(bean.QAJson)) {
                    LogUtils.logInfo("数据读取=" + JsonUtil.toJson3(bean.QAJson))
                    val chat = JsonUtil.fromJson3(bean.QAJson, ChatEntity::class.java)
                    if (chat != null) {
                        chat.isLoad = false
                        list.add(chat)
                    }
                }
                i--
            }
        }
        // 清掉缓存的消息
        this.saveChats(qaType, list, mutableListOf())
        // The saveChats call above writes this list back with no preceding lines; if the list is
        // empty, saveChats does nothing and the stored rows survive.
        return list
    }

    /**
     * 清除聊天内容，保存一部分的数据
     * @param qaType Int 问答消息类型
     * @param chats MutableList<ChatEntity>? 需要保存的聊天内容
     * @param lines MutableList<ChatEntity>? 先于 chats 保存的聊天内容
     * @return Unit
     */
    fun saveChats(
        qaType: Int,
        chats: MutableList<ChatEntity>?,
        lines: MutableList<ChatEntity>?
    ) {
        // A null or empty chats skips all work, even when lines has entries, so nothing is deleted
        // or written.
        if (chats != null && chats.size > 0) {
            //保存聊天数据
            val beans = mutableListOf<KefuEntity>()
            if (lines != null) {
                for (chat in lines) {
                    // Only chats whose menuList and message are both null are kept; all others are
                    // dropped from storage.
                    if (chat.menuList == null && chat.message == null) {
                        //保存聊天内容
                        val bean = KefuEntity()
                        bean.QAType = qaType
                        bean.QAJson = JsonUtil.toJson3(chat)
                        beans.add(bean)
                    }
                }
            }
            for (chat in chats) {
                if (chat.menuList == null && chat.message == null) {
                    //保存聊天内容
                    val bean = KefuEntity()
                    bean.QAType = qaType
                    bean.QAJson = JsonUtil.toJson3(chat)
                    beans.add(bean)
                }
            }

            //保存到本地的数据
            val localProvider = AppDatabaseManager.getInstance()
                .getDatabase()
                .netDao()!!
            // The delete comes before the insert, so the type ends up holding exactly beans, with
            // lines ahead of chats.
            localProvider.deleteByType(qaType)
            localProvider.insertAll(beans)
        }
    }
}
