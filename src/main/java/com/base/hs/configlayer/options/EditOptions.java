/*
 * Edit widget kinds declared as annotation-type constants. Values run 0 to 4, with -1 meaning
 * read-only.
 */
package com.base.hs.configlayer.options;

public @interface EditOptions {
    /**
     * 输入框
     */
    int Input=0;

    /**
     * 选择框
     */
    int Choose=1;

    /**
     * 输入or选择框
     */
    int InputOrChoose=2;

    /**
     * readonly
     */
    int Readonly=-1;

    /**
     * switch
     */
    int Switch=3;

    /**
     * 文本
     */
    int Text=4;
}
