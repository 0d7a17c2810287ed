/*
 * Lets the user adjust a room count and an adult count with minus and plus buttons, and returns
 * both numbers through ClickListener on confirm. build stores the starting counts, then sets the
 * layout and shows the dialog. initData writes the counts to the screen. onClick is shared by
 * every button: it changes the fields, refreshes the text and recolors the buttons. A decrement
 * only happens above 1, and an increment only happens below the cap of 9 rooms or 5 adults. An
 * adult count of -1 hides the adult row.
 */
package com.module.unit.melvelin.dialog.hotel;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.custom.widget.bar.TitleBar;
import com.lib.app.core.base.widget.BaseDialog;
import com.module.unit.melvelin.R;

public class OccupantsDialog extends BaseDialog {
    private RelativeLayout rlRoomReduce;
    private ImageView ivRoomReduce;
    private RelativeLayout rlRoomAdd;
    private ImageView ivRoomAdd;
    private TextView tvRoomAmount;
    private LinearLayout llAdultAmount;
    private RelativeLayout rlCustomerReduce;
    private ImageView ivCustomerReduce;
    private RelativeLayout rlCustomerAdd;
    private ImageView ivCustomerAdd;
    private TextView tvAdultAmount;
    private TextView tvConfirm;
    private TitleBar topBar;

    private final ClickListener listener;
    private int roomAmount;
    /**
     * -1 hides the adult row, and the same -1 is returned on confirm because the hidden buttons
     * cannot change it.
     */
    private int adultAmount;

    public void build(int room, int adult) {
        this.roomAmount = room;
        this.adultAmount = adult;

        setContentView(R.layout.dialog_occupants);
        show();
    }

    public OccupantsDialog(Activity activity, ClickListener listener) {
        super(activity, true);
        this.listener = listener;
    }

    @Override
    public void initView() {
        topBar = findViewById(R.id.top_bar_container);
        rlRoomReduce = findViewById(R.id.rl_room_reduce);
        ivRoomReduce = findViewById(R.id.iv_room_reduce);
        rlRoomAdd = findViewById(R.id.rl_room_add);
        ivRoomAdd = findViewById(R.id.iv_room_add);
        tvRoomAmount = findViewById(R.id.tv_room_amount);
        llAdultAmount = findViewById(R.id.ll_adult_amount);
        rlCustomerReduce = findViewById(R.id.rl_customer_reduce);
        ivCustomerReduce = findViewById(R.id.iv_customer_reduce);
        rlCustomerAdd = findViewById(R.id.rl_customer_add);
        ivCustomerAdd = findViewById(R.id.iv_customer_add);
        tvAdultAmount = findViewById(R.id.tv_adult_amount);
        tvConfirm = findViewById(R.id.tv_confirm);
    }

    @Override
    public void initEvent() {
        rlRoomReduce.setOnClickListener(this);
        rlRoomAdd.setOnClickListener(this);
        rlCustomerReduce.setOnClickListener(this);
        rlCustomerAdd.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
        topBar.setBackClickListener(v -> {
            dismiss();
        });
    }

    @Override
    public void initData() {
        tvRoomAmount.setText(String.valueOf(roomAmount));
        tvAdultAmount.setText(String.valueOf(adultAmount));

        llAdultAmount.setVisibility(adultAmount == -1 ? View.GONE : View.VISIBLE);

        initHandleImg();
    }

    /**
     * Icons turn gray at a bound to show the button has no effect there. At 1 room the minus is
     * gray and the plus black; at 9 rooms the minus is black and the plus gray. This runs after
     * each change so the icons follow the counts.
     */
    private void initHandleImg() {
        ivRoomReduce.setImageResource(roomAmount > 1 ? com.lib.app.core.R.mipmap.reduce_black : com.lib.app.core.R.mipmap.reduce_gray);
        ivRoomAdd.setImageResource(roomAmount < 9 ? com.lib.app.core.R.mipmap.add_black : com.lib.app.core.R.mipmap.add_gray);
        ivCustomerReduce.setImageResource(adultAmount > 1 ? com.lib.app.core.R.mipmap.reduce_black : com.lib.app.core.R.mipmap.reduce_gray);
        ivCustomerAdd.setImageResource(adultAmount < 5 ? com.lib.app.core.R.mipmap.add_black : com.lib.app.core.R.mipmap.add_gray);
    }

    /**
     * One handler serves the four step buttons and confirm, telling them apart by view id; the
     * title bar back button is handled separately in initEvent.
     */
    @Override
    public void onClick(View v) {
        //房间数
        if (v.getId() == R.id.rl_room_reduce) {
            // At the bound the tap leaves the count unchanged, but the text is still rewritten
            // with the same value.
            if (roomAmount > 1) {
                roomAmount = --roomAmount;
                initHandleImg();
            }
            tvRoomAmount.setText(String.valueOf(roomAmount));
        } else if (v.getId() == R.id.rl_room_add) {
            if (roomAmount < 9) {
                roomAmount = ++roomAmount;
                initHandleImg();
            }
            tvRoomAmount.setText(String.valueOf(roomAmount));
        }
        //成人数
        else if (v.getId() == R.id.rl_customer_reduce) {
            if (adultAmount > 1) {
                adultAmount = --adultAmount;
                initHandleImg();
            }
            tvAdultAmount.setText(String.valueOf(adultAmount));
        } else if (v.getId() == R.id.rl_customer_add) {
            if (adultAmount < 5) {
                adultAmount = ++adultAmount;
                initHandleImg();
            }
            tvAdultAmount.setText(String.valueOf(adultAmount));
        } else if (v.getId() == R.id.tv_confirm) {
            if (listener != null) {
                // Nothing is reported until confirm, so closing with the title bar back button
                // drops any changes.
                listener.select(roomAmount, adultAmount);
            }
            dismiss();
        }
    }

    /**
     * The dialog enters with the popup_right animation style from the core library.
     */
    @Override
    public int setAnimation() {
        return com.lib.app.core.R.style.animation_popup_right;
    }

    public interface ClickListener {
        void select(int room, int adult);
    }
}
