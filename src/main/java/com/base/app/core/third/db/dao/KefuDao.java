/*
 * Declares storage operations for chat records grouped by an integer type: saves, deletes, counts
 * and lookups.
 */
package com.base.app.core.third.db.dao;

import com.base.app.core.model.db.KefuEntity;

import java.util.List;

public interface KefuDao {
    void saveChats(List<KefuEntity> info);

    void saveChat(KefuEntity info);

    void deleteChatByType(int qaType);

    void deleteChatAll();

    int queryChat(int qaType, boolean isNew);

    List<KefuEntity> queryChatByType(int qaType);
}
