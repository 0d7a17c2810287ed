/*
 * Keeps "new" marks for orders in the greenDAO Mark table, scoped to the user name that SPUtil
 * returns for the key UserName. Every lookup matches that stored name, so marks saved under one
 * name are not found after the stored name changes. query returns either the stored mark or a
 * fresh, unsaved one flagged as new. saveMark and saveMarks write marks, updateMark clears the
 * flag on a stored mark, and queryCount and queryByType report per order type. deleteAllMark
 * empties the table for every user.
 */
package com.zenvevan.melvelin.db;

import com.greendao.gen.DaoSession;
import com.greendao.gen.MarkDao;
import com.zenvevan.melvelin.db.dao.Mark;
import com.zenvevan.melvelin.db.helper.GreenDaoUtil;
import com.lib.app.core.tool.SPUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class MarkTable {

    //************************************************************************
    // 保存标志
    //************************************************************************

    public static void saveMark(Mark mark) {
        DaoSession daoSession = GreenDaoUtil.getDaoSession();
        MarkDao markDao = daoSession.getMarkDao();

        // insertOrReplace overwrites a row with the same key. A mark from query() can therefore be
        // saved whether it was read from the table or newly built.
        markDao.insertOrReplace(mark);
    }

    //************************************************************************
    // 保存标志集合
    //************************************************************************

    public static void saveMarks(List<Mark> marks) {
        // Null or empty input does nothing. Otherwise all marks are written together in one
        // transaction.
        if (marks != null && marks.size() > 0) {
            DaoSession daoSession = GreenDaoUtil.getDaoSession();
            MarkDao markDao = daoSession.getMarkDao();

            markDao.insertOrReplaceInTx(marks);
        }
    }

    //************************************************************************
    // 查询新标志
    //************************************************************************

    public static Mark query(String orderType, String orderId) {
        DaoSession daoSession = GreenDaoUtil.getDaoSession();
        MarkDao markDao = daoSession.getMarkDao();

        QueryBuilder<Mark> markQueryBuilder = markDao.queryBuilder();
        // A mark is identified by order type, order id and the current user name together, and all
        // three must match.
        markQueryBuilder.where(markQueryBuilder.and(
                MarkDao.Properties.OrderType.eq(orderType),
                MarkDao.Properties.OrderId.eq(orderId),
                MarkDao.Properties.UserName.eq(SPUtil.get("UserName", ""))));

        // In greenDAO, unique() returns null when no row matches and throws DaoException when more
        // than one matches. The table is therefore expected to hold at most one mark per type, id
        // and user.
        Mark mark = markQueryBuilder.unique();
        if (mark == null) {
            // This placeholder is not saved. It reports the order as new until the caller stores
            // it, and updateMark cannot find it before then.
            mark = new Mark();
            mark.setOrderType(orderType);
            mark.setOrderId(orderId);
            mark.setIsNew(true);
            // The user name is read again here, so the placeholder carries the same name the
            // lookup used, unless the stored value changed between the two reads.
            mark.setUserName(SPUtil.get("UserName", ""));
        }

        return mark;
    }

    //************************************************************************
    // 查询标志数量
    //************************************************************************

    public static long queryCount(String orderType) {
        DaoSession daoSession = GreenDaoUtil.getDaoSession();
        MarkDao markDao = daoSession.getMarkDao();

        QueryBuilder<Mark> markQueryBuilder = markDao.queryBuilder();
        // Counts every mark of this type for the current user, new or not. For example, five
        // stored marks, two of them already read, still give 5.
        markQueryBuilder.where(markQueryBuilder.and(
                MarkDao.Properties.OrderType.eq(orderType),
                MarkDao.Properties.UserName.eq(SPUtil.get("UserName", ""))));

        return markQueryBuilder.count();
    }

    //************************************************************************
    // 根据订单类型查询新标志
    //************************************************************************

    public static boolean queryByType(String orderType) {
        DaoSession daoSession = GreenDaoUtil.getDaoSession();
        MarkDao markDao = daoSession.getMarkDao();

        QueryBuilder<Mark> markQueryBuilder = markDao.queryBuilder();

        // The limit is part of the query. At most ten rows are checked for isNew below, and since
        // no ordering is set, they are taken in database order.
        markQueryBuilder.limit(10);
        markQueryBuilder.where(markQueryBuilder.and(
                MarkDao.Properties.OrderType.eq(orderType),
                MarkDao.Properties.UserName.eq(SPUtil.get("UserName", ""))));

        List<Mark> marks = new ArrayList<>();
        for (Mark mark : markQueryBuilder.list()) {
            // getIsNew is used directly as the condition. Only marks that are still flagged new
            // are collected.
            if (mark.getIsNew()) {
                marks.add(mark);
            }
        }

        // Returns true when at least one checked row is new. The list is used only for its size.
        return marks.size() > 0;
    }

    //************************************************************************
    // 更新新标志
    //************************************************************************

    public static void updateMark(String orderType, String orderId) {
        DaoSession daoSession = GreenDaoUtil.getDaoSession();
        MarkDao markDao = daoSession.getMarkDao();

        QueryBuilder<Mark> markQueryBuilder = markDao.queryBuilder();
        markQueryBuilder.where(markQueryBuilder.and(
                MarkDao.Properties.OrderType.eq(orderType),
                MarkDao.Properties.OrderId.eq(orderId),
                MarkDao.Properties.UserName.eq(SPUtil.get("UserName", ""))));

        Mark mark = markQueryBuilder.unique();
        // When no stored mark matches, nothing happens. A mark must have been saved with saveMark
        // before it can be cleared here.
        if (mark != null) {
            mark.setIsNew(false);
            // update writes the changed entity back by its key, so the mark's other stored fields
            // are kept as they were.
            markDao.update(mark);
        }
    }

    //************************************************************************
    // 删除标志
    //************************************************************************

    public static void deleteAllMark() {
        DaoSession daoSession = GreenDaoUtil.getDaoSession();
        MarkDao markDao = daoSession.getMarkDao();

        // Removes the marks of every user, not only the user named in SPUtil.
        markDao.deleteAll();
    }
}
