package com.base.hs.configlayer.options;

/**
 * 操作
 */
public interface HandleOptions {

    //修改
    int isEdit = 1;

    //新增
    int isAdd = 2;

    //- 删除
    int isDelete = 3;
}
