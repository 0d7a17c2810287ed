/*
 * Holds the per-character pinyin readings of a Chinese name and derives name strings from them.
 * The last-name methods look only at the first item. The Default variants accept any number of
 * readings, while the others insist on exactly one reading, so an ambiguous character yields an
 * empty string.
 */
package com.base.app.core.model.entity.pinyin;

import java.util.ArrayList;
import java.util.List;

import app.util.StringUtils;

public class PingYinResult{
    private List<PingYinItemEntity> PinyinNameItems;//每个字对应的拼音

    /**
     * Returns the first item's Chinese text when that item has at least one reading, otherwise an
     * empty string. getDefaultLastName returns its first reading under the same test.
     */
    public String getDefaultLastChName(){
        if (PinyinNameItems!=null&&PinyinNameItems.size()>0
                &&PinyinNameItems.get(0).getPinyins()!=null&&PinyinNameItems.get(0).getPinyins().size()>0){
            return PinyinNameItems.get(0).getChNameChar();
        }
        return "";
    }
    public String getDefaultLastName(){
        if (PinyinNameItems!=null&&PinyinNameItems.size()>0
                &&PinyinNameItems.get(0).getPinyins()!=null&&PinyinNameItems.get(0).getPinyins().size()>0){
            return PinyinNameItems.get(0).getPinyins().get(0);
        }
        return "";
    }

    /**
     * Joins the single reading of every item with no separator, so items with readings [zhang] and
     * [san] give "zhangsan". If any item has no reading or more than one, the whole result is an
     * empty string, even partway through the loop.
     */
    public String getFristName(){
        if (PinyinNameItems!=null&&PinyinNameItems.size()>0){
            List<String> strList = new ArrayList<>();
            for (PingYinItemEntity pinyins: PinyinNameItems) {
                if (pinyins.getPinyins()!=null&&pinyins.getPinyins().size()==1){
                    strList.add(pinyins.getPinyins().get(0));
                }else return "";
            }
            return StringUtils.joinNonEmpty("",strList);
        }
        return "";
    }

    /**
     * Stricter than getDefaultLastChName because the list must hold exactly one item with exactly
     * one reading. A two-item list gives an empty string even when its first item is unambiguous;
     * getLastName applies the same test.
     */
    public String getLastChName(){
        if (PinyinNameItems!=null&&PinyinNameItems.size()==1
                &&PinyinNameItems.get(0).getPinyins()!=null&&PinyinNameItems.get(0).getPinyins().size()==1)
            return PinyinNameItems.get(0).getChNameChar();
        return "";
    }
    public String getLastName(){
        if (PinyinNameItems!=null&&PinyinNameItems.size()==1
                &&PinyinNameItems.get(0).getPinyins()!=null&&PinyinNameItems.get(0).getPinyins().size()==1)
            return PinyinNameItems.get(0).getPinyins().get(0);
        return "";
    }

    /**
     * Returns 2 as soon as any item's ChNameChar is longer than one character. Otherwise,
     * including for a null or empty list, it returns 1.
     */
    public int getMaxWidth(){
        //1代表单，2代表多
        if (PinyinNameItems!=null&&PinyinNameItems.size()>0){
            for (PingYinItemEntity pinyins: PinyinNameItems) {
                if (StringUtils.isNotEmpty(pinyins.getChNameChar())&&pinyins.getChNameChar().length()>1)
                    return 2;
            }
        }
        return 1;
    }
    public List<PingYinItemEntity> getPinyinNameItems() {
        return PinyinNameItems;
    }

    public void setPinyinNameItems(List<PingYinItemEntity> pinyinNameItems) {
        PinyinNameItems = pinyinNameItems;
    }
}
