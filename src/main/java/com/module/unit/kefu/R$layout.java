package com.module.unit.kefu;

/**
 * Layout resource ids for this module. The adapters inflate these per item, so each value must
 * match the packaged resource table.
 */
public final class R$layout {
    public static final int kefu_acty = 2131558741;
    public static final int kefu_acty_chat = 2131558742;
    public static final int kefu_adapter_answer = 2131558743;
    public static final int kefu_adapter_ask_item = 2131558744;
    public static final int kefu_adapter_call_item = 2131558745;
    public static final int kefu_adapter_emoji = 2131558746;
    public static final int kefu_adapter_evaluation = 2131558747;
    public static final int kefu_adapter_menu_item = 2131558748;
    public static final int kefu_adapter_other = 2131558749;
    public static final int kefu_adapter_question = 2131558750;
    public static final int kefu_adapter_remind = 2131558751;
    public static final int kefu_adapter_show_item = 2131558752;
    public static final int kefu_dialog_call = 2131558753;
    public static final int kefu_dialog_voice = 2131558754;
    public static final int kefu_layout_query_history = 2131558755;

    private R$layout() {
    }
}
