package com.zenvevan.melvelin.definition;

/**
 * Codes are grouped by tens, not in declaration order: 10s approval, 20 booking, 30s confirmation,
 * 40 booked, 50s cancel, 90s final states.
 */
public interface BookHotelStatus {
    int All = 0;//全部

    int Not_Approval = 11;

    int Wait_Approval = 10;//等待审批

    int Wait_Confirm = 30;//等待确认

    int In_Confirming = 31;//信息确认中

    int Confirmed = 40;//预定成功

    int Apply_Book = 20;//提交预定

    int Apply_Cancel = 50;//提交取消

    int Wait_Cancel = 51;//等待取消

    int Book_Fail = 90;//预定失败

    int Canceled = 91;//已取消

    int Payed = 92;//已支付

    int Not_Check_In = 93;//未入住

    int No_Canceled = 94;

}
