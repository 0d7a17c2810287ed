package com.module.person.melvelin.components.listener;

/**
 * 描述        火车票账号管理
 */
public interface IEvnoFenSelect extends IActivityResult {
}
