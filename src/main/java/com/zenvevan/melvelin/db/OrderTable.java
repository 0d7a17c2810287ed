/*
 * Caches four kinds of order lists in their own greenDAO tables and reads them back as beans:
 * approval forms, flight orders, hotel orders and train orders. Each kind follows the same three
 * steps. Save copies the bean's public fields into a new entity and writes the batch with
 * insert-or-replace in one transaction. Query reads at most ten rows and wraps each in its bean.
 * Delete clears the whole table. deleteAllOrder runs the four deletes in turn. The class holds no
 * state, and every call gets the session from GreenDaoUtil.
 */
package com.zenvevan.melvelin.db;

import com.greendao.gen.DaoSession;
import com.greendao.gen.OrderApplyDao;
import com.greendao.gen.OrderFlightDao;
import com.greendao.gen.OrderHotelDao;
import com.greendao.gen.OrderTrainDao;
import com.zenvevan.melvelin.bean.OrderApplyBean;
import com.zenvevan.melvelin.bean.OrderFlightBean;
import com.zenvevan.melvelin.bean.OrderHotelBean;
import com.zenvevan.melvelin.bean.OrderTrainBean;
import com.zenvevan.melvelin.db.dao.OrderApply;
import com.zenvevan.melvelin.db.dao.OrderFlight;
import com.zenvevan.melvelin.db.dao.OrderHotel;
import com.zenvevan.melvelin.db.dao.OrderTrain;
import com.zenvevan.melvelin.db.helper.GreenDaoUtil;
import com.zenvevan.melvelin.util.StrUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class OrderTable {

    //************************************************************************
    // 审批单********************************************************************
    //************************************************************************

    //************************************************************************
    // 保存审批单集合
    //************************************************************************

    public static void saveOrderApplys(List<OrderApplyBean> orderApplys) {
        // Null or empty input returns before the DAO is fetched. An empty result therefore leaves
        // the forms cached earlier in place rather than clearing them.
        if (orderApplys != null && orderApplys.size() > 0) {
            DaoSession daoSession = GreenDaoUtil.getDaoSession();
            OrderApplyDao orderApplyDao = daoSession.getOrderApplyDao();

            List<OrderApply> OrderApplyDBs = new ArrayList<>();

            for (OrderApplyBean orderApplyBean : orderApplys) {
                // Each bean is copied field by field into a fresh entity. Fields not set below
                // stay as a new OrderApply holds them.
                OrderApply orderApply = new OrderApply();

                orderApply.setApplicationID(orderApplyBean.ApplicationID);
                orderApply.setApplicationNO(orderApplyBean.ApplicationNO);
                orderApply.setApplicant(orderApplyBean.Applicant);
                orderApply.setApplyDate(orderApplyBean.ApplyDate);
                orderApply.setLastUpdateDate(orderApplyBean.LastUpdateDate);
                orderApply.setStatus(orderApplyBean.Status);
                orderApply.setStatusDisplayName(orderApplyBean.StatusDisplayName);
                orderApply.setTravelReason(orderApplyBean.TravelReason);
                // IsNew is stored exactly as the bean carries it. Nothing here reads or changes
                // it.
                orderApply.setIsNew(orderApplyBean.IsNew);
                // PeopleCompany is flattened into one string, joined by StrUtil.joinString with
                // "|" as the separator, so the list fits a single column.
                orderApply.setPeopleCompany(StrUtil.joinString("|", orderApplyBean.PeopleCompany));

                OrderApplyDBs.add(orderApply);
            }

            // The batch is written in one transaction, so a failure stores none of it. Rows whose
            // key is already stored are replaced, so saving a refreshed list updates them instead
            // of adding copies.
            orderApplyDao.insertOrReplaceInTx(OrderApplyDBs);
        }
    }

    //************************************************************************
    // 查询审批单集合
    //************************************************************************

    public static List<OrderApplyBean> queryOrderApplys() {
        DaoSession daoSession = GreenDaoUtil.getDaoSession();
        OrderApplyDao orderApplyDao = daoSession.getOrderApplyDao();

        QueryBuilder<OrderApply> orderApplyQueryBuilder = orderApplyDao.queryBuilder();
        // limit(10) caps the rows read before the deleted filter below runs. The result holds at
        // most ten beans, and fewer when some of those rows are flagged deleted. For example, ten
        // rows with three flagged give seven beans.
        orderApplyQueryBuilder.limit(10);

        List<OrderApplyBean> orderApplyBeans = new ArrayList<>();
        List<OrderApply> orderApplys = orderApplyQueryBuilder.list();

        for (OrderApply orderApply : orderApplys) {
            // Rows flagged deleted stay in the table but are left out of the returned list.
            if (!orderApply.getIsDeleted()) {
                orderApplyBeans.add(new OrderApplyBean(orderApply));
            }
        }

        // An empty table gives an empty list, never null.
        return orderApplyBeans;
    }

    //************************************************************************
    // 删除审批单
    //************************************************************************

    public static void deleteAllOrderApply() {
        DaoSession daoSession = GreenDaoUtil.getDaoSession();
        OrderApplyDao orderApplyDao = daoSession.getOrderApplyDao();

        // Clears every cached approval form, whether or not it is flagged deleted.
        orderApplyDao.deleteAll();
    }

    //************************************************************************
    // 机票订单********************************************************************
    //************************************************************************

    //************************************************************************
    // 保存机票订单集合
    //************************************************************************

    public static void saveOrderFlights(List<OrderFlightBean> orderFlights) {
        // Null or empty input returns without touching the table, so the flight orders cached
        // earlier remain.
        if (orderFlights != null && orderFlights.size() > 0) {
            DaoSession daoSession = GreenDaoUtil.getDaoSession();
            OrderFlightDao orderFlightDao = daoSession.getOrderFlightDao();

            List<OrderFlight> orderFlightDBs = new ArrayList<>();

            for (OrderFlightBean orderFlightBean : orderFlights) {
                // Only the nineteen bean fields set below are written to the row.
                OrderFlight orderFlight = new OrderFlight();

                orderFlight.setOrderID(orderFlightBean.OrderID);
                orderFlight.setTravelId(orderFlightBean.TravelId);
                orderFlight.setRoute(orderFlightBean.Route);
                orderFlight.setName(orderFlightBean.Name);
                orderFlight.setContName(orderFlightBean.ContName);
                orderFlight.setContMobile(orderFlightBean.ContMobile);
                orderFlight.setContEmail(orderFlightBean.ContEmail);
                orderFlight.setDepartureDates(orderFlightBean.DepartureDates);
                orderFlight.setSettlTypeName(orderFlightBean.SettlTypeName);
                orderFlight.setTotalPrice(orderFlightBean.TotalPrice);
                orderFlight.setStatusId(orderFlightBean.StatusId);
                orderFlight.setStatusName(orderFlightBean.StatusName);
                orderFlight.setVettingStatusId(orderFlightBean.VettingStatusId);
                orderFlight.setVettingStatusName(orderFlightBean.VettingStatusName);
                orderFlight.setPayType(orderFlightBean.PayType);
                orderFlight.setPayStatus(orderFlightBean.PayStatus);
                orderFlight.setOrderDate(orderFlightBean.OrderDate);
                orderFlight.setIsNew(orderFlightBean.IsNew);
                orderFlight.setTicketSourceType(orderFlightBean.TicketSourceType);

                orderFlightDBs.add(orderFlight);
            }

            // The whole list is inserted or replaced in one transaction, so it is stored
            // completely or not at all.
            orderFlightDao.insertOrReplaceInTx(orderFlightDBs);
        }
    }

    //************************************************************************
    // 查询机票订单集合
    //************************************************************************

    public static List<OrderFlightBean> queryOrderFlights() {
        DaoSession daoSession = GreenDaoUtil.getDaoSession();
        OrderFlightDao orderFlightDao = daoSession.getOrderFlightDao();

        QueryBuilder<OrderFlight> orderFlightQueryBuilder = orderFlightDao.queryBuilder();
        // No filter is applied. The first ten rows in database order are read, and no ordering is
        // set.
        orderFlightQueryBuilder.limit(10);

        List<OrderFlightBean> orderFlightBeans = new ArrayList<>();
        List<OrderFlight> orderFlights = orderFlightQueryBuilder.list();

        for (OrderFlight orderFlight : orderFlights) {
            // Every row read becomes a bean, so the list holds between zero and ten entries.
            orderFlightBeans.add(new OrderFlightBean(orderFlight));
        }

        return orderFlightBeans;
    }

    //************************************************************************
    // 删除机票订单
    //************************************************************************

    public static void deleteAllOrderFlight() {
        DaoSession daoSession = GreenDaoUtil.getDaoSession();
        OrderFlightDao orderFlightDao = daoSession.getOrderFlightDao();

        // Clears all cached flight orders.
        orderFlightDao.deleteAll();
    }

    //************************************************************************
    // 酒店订单********************************************************************
    //************************************************************************

    //************************************************************************
    // 保存酒店订单集合
    //************************************************************************

    public static void saveOrderHotels(List<OrderHotelBean> hotels) {
        // Null or empty input returns without touching the table, so the hotel orders cached
        // earlier remain.
        if (hotels != null && hotels.size() > 0) {
            DaoSession daoSession = GreenDaoUtil.getDaoSession();
            OrderHotelDao orderHotelDao = daoSession.getOrderHotelDao();

            List<OrderHotel> orderHotelDBs = new ArrayList<>();

            for (OrderHotelBean orderHotelBean : hotels) {
                OrderHotel orderHotel = new OrderHotel();

                orderHotel.setOrderID(orderHotelBean.OrderID);
                orderHotel.setOrderNumber(orderHotelBean.OrderNumber);
                orderHotel.setOrderPersonName(orderHotelBean.OrderPersonName);
                orderHotel.setCheckInDate(orderHotelBean.CheckInDate);
                orderHotel.setCheckOutDate(orderHotelBean.CheckOutDate);
                // IsInternational is the value queryOrderHotels selects on. A hotel saved with
                // true is returned only by queryOrderHotels(true), and one saved with false only
                // by queryOrderHotels(false).
                orderHotel.setIsInternational(orderHotelBean.IsInternational);
                orderHotel.setOrderStatus(orderHotelBean.OrderStatus);
                orderHotel.setOrderStatusShow(orderHotelBean.OrderStatusShow);
                orderHotel.setCmpID(orderHotelBean.CmpID);
                orderHotel.setCmpName(orderHotelBean.CmpName);
                orderHotel.setCustID(orderHotelBean.CustID);
                orderHotel.setHotelID(orderHotelBean.HotelID);
                orderHotel.setHotelName(orderHotelBean.HotelName);
                orderHotel.setNightAmount(orderHotelBean.NightAmount);
                orderHotel.setRoomAmount(orderHotelBean.RoomAmount);
                orderHotel.setRoomType(orderHotelBean.RoomType);
                orderHotel.setResource(orderHotelBean.Resource);
                orderHotel.setApprovalStatus(orderHotelBean.ApprovalStatus);
                orderHotel.setApprovalStatusShow(orderHotelBean.ApprovalStatusShow);
                orderHotel.setAdvanceStatus(orderHotelBean.AdvanceStatus);
                orderHotel.setBookDate(orderHotelBean.BookDate);
                orderHotel.setTotalPrice(orderHotelBean.TotalPrice);
                orderHotel.setServicePrice(orderHotelBean.ServicePrice);
                orderHotel.setPrivilegePrice(orderHotelBean.PrivilegePrice);
                orderHotel.setSettlementPeriod(orderHotelBean.SettlementPeriod);
                orderHotel.setTravelOrderID(orderHotelBean.TravelOrderID);
                orderHotel.setHotelPlanID(orderHotelBean.HotelPlanID);
                orderHotel.setOrderType(orderHotelBean.OrderType);
                orderHotel.setPayType(orderHotelBean.PayType);
                orderHotel.setPayStatus(orderHotelBean.PayStatus);
                orderHotel.setGuaranteeStatus(orderHotelBean.GuaranteeStatus);
                // Thirty-two bean fields are copied in all, ending with IsNew stored as received.
                orderHotel.setIsNew(orderHotelBean.IsNew);

                orderHotelDBs.add(orderHotel);
            }

            // All hotel rows go in one transaction, and rows with a stored key are replaced.
            orderHotelDao.insertOrReplaceInTx(orderHotelDBs);
        }
    }

    //************************************************************************
    // 查询酒店订单集合
    //************************************************************************

    public static List<OrderHotelBean> queryOrderHotels(boolean IsInternational) {
        DaoSession daoSession = GreenDaoUtil.getDaoSession();
        OrderHotelDao orderHotelDao = daoSession.getOrderHotelDao();

        QueryBuilder<OrderHotel> orderHotelQueryBuilder = orderHotelDao.queryBuilder();
        // The IsInternational condition is applied in the query before the limit, so up to ten
        // matching rows are read.
        orderHotelQueryBuilder.where(OrderHotelDao.Properties.IsInternational.eq(IsInternational));
        orderHotelQueryBuilder.limit(10);

        List<OrderHotelBean> orderHotelBeans = new ArrayList<>();
        List<OrderHotel> orderHotels = orderHotelQueryBuilder.list();

        for (OrderHotel orderFlight : orderHotels) {
            // The loop repeats the same IsInternational test as the where clause, so every
            // returned bean matches the argument.
            if (orderFlight.getIsInternational() == IsInternational)
                orderHotelBeans.add(new OrderHotelBean(orderFlight));
        }

        // At most ten beans are returned, and an empty list when no hotel has the requested flag.
        return orderHotelBeans;
    }

    //************************************************************************
    // 删除酒店订单
    //************************************************************************

    public static void deleteAllOrderHotel() {
        DaoSession daoSession = GreenDaoUtil.getDaoSession();
        OrderHotelDao orderHotelDao = daoSession.getOrderHotelDao();

        // Clears domestic and international hotel orders alike.
        orderHotelDao.deleteAll();
    }

    //************************************************************************
    // 火车票订单********************************************************************
    //************************************************************************

    //************************************************************************
    // 保存火车票订单集合
    //************************************************************************

    public static void saveOrderTrains(List<OrderTrainBean> orderTrains) {
        // Null or empty input returns without touching the table, so the train orders cached
        // earlier remain.
        if (orderTrains != null && orderTrains.size() > 0) {
            DaoSession daoSession = GreenDaoUtil.getDaoSession();
            OrderTrainDao orderTrainDao = daoSession.getOrderTrainDao();

            List<OrderTrain> orderTrainDBs = new ArrayList<>();

            for (OrderTrainBean orderTrainBean : orderTrains) {
                OrderTrain orderTrain = new OrderTrain();

                orderTrain.setOrderID(orderTrainBean.OrderID);
                orderTrain.setOrderNo(orderTrainBean.OrderNo);
                orderTrain.setCreateDate(orderTrainBean.CreateDate);
                orderTrain.setName(orderTrainBean.Name);
                orderTrain.setRoute(orderTrainBean.Route);
                orderTrain.setPrice(orderTrainBean.Price);
                orderTrain.setStatusId(orderTrainBean.StatusId);
                orderTrain.setStatusName(orderTrainBean.StatusName);
                orderTrain.setVettingStatusId(orderTrainBean.VettingStatusId);
                orderTrain.setVettingStatusName(orderTrainBean.VettingStatusName);
                orderTrain.setDepartureDates(orderTrainBean.DepartureDates);
                // IsNew is stored as received, along with the eleven fields above.
                orderTrain.setIsNew(orderTrainBean.IsNew);

                orderTrainDBs.add(orderTrain);
            }

            // The batch is written with insert-or-replace in one transaction.
            orderTrainDao.insertOrReplaceInTx(orderTrainDBs);
        }
    }

    //************************************************************************
    // 查询火车票订单集合
    //************************************************************************

    public static List<OrderTrainBean> queryOrderTrains() {
        DaoSession daoSession = GreenDaoUtil.getDaoSession();
        OrderTrainDao orderTrainDao = daoSession.getOrderTrainDao();

        QueryBuilder<OrderTrain> orderTrainQueryBuilder = orderTrainDao.queryBuilder();
        // No filter is applied, and up to ten rows are read in database order.
        orderTrainQueryBuilder.limit(10);

        List<OrderTrainBean> orderTrainBeans = new ArrayList<>();
        List<OrderTrain> orderTrains = orderTrainQueryBuilder.list();

        for (OrderTrain orderTrain : orderTrains) {
            // Every row read is wrapped in a bean, with none skipped.
            orderTrainBeans.add(new OrderTrainBean(orderTrain));
        }

        return orderTrainBeans;
    }

    //************************************************************************
    // 删除火车票订单
    //************************************************************************

    public static void deleteAllOrderTrain() {
        DaoSession daoSession = GreenDaoUtil.getDaoSession();
        OrderTrainDao orderTrainDao = daoSession.getOrderTrainDao();

        // Clears all cached train orders.
        orderTrainDao.deleteAll();
    }

    //************************************************************************
    // 所有订单********************************************************************
    //************************************************************************

    //************************************************************************
    // 删除所有订单
    //************************************************************************

    public static void deleteAllOrder() {
        // The four tables are cleared one after another, each by its own deleteAll, with no shared
        // transaction. An exception in a later step leaves the earlier tables already empty.
        deleteAllOrderApply();
        deleteAllOrderFlight();
        deleteAllOrderHotel();
        deleteAllOrderTrain();
    }
}
