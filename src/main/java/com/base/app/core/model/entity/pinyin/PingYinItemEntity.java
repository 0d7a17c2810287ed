/*
 * One character of a Chinese name, with its position in the full name, each pinyin reading it may
 * have, and the reading chosen for it.
 */
package com.base.app.core.model.entity.pinyin;

import java.util.List;

import app.util.StringUtils;

public class PingYinItemEntity {
    private String ChNameChar;//中文名字字符
    private int CharIndex;//名字在全名中的位置索引
    private List<String> Pinyins;//字符对应多个拼音
    /**
     * Written only through setSelectPinyin and has no getter; selectedPinyin reads it.
     */
    private String selectPinyin;

    public String getChNameChar() {
        return ChNameChar;
    }

    public int getCharIndex() {
        return CharIndex;
    }

    public List<String> getPinyins() {
        return Pinyins;
    }

    /**
     * Prefers the chosen reading and otherwise falls back to the first candidate. With no choice
     * and a null or empty Pinyins list, it returns an empty string.
     */
    public String selectedPinyin() {
        if (StringUtils.isNotEmpty(selectPinyin))
            return selectPinyin;
        else {
            if (Pinyins != null && Pinyins.size() > 0) {
                return Pinyins.get(0);
            }
        }
        return "";
    }

    public void setChNameChar(String chNameChar) {
        ChNameChar = chNameChar;
    }

    public void setCharIndex(int charIndex) {
        CharIndex = charIndex;
    }

    public void setPinyins(List<String> pinyins) {
        Pinyins = pinyins;
    }

    public void setSelectPinyin(String selectPinyin) {
        this.selectPinyin = selectPinyin;
    }
}
