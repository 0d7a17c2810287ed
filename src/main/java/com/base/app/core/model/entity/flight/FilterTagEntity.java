/*
 * Holds one filter tag as a title paired with an item name; the constructor sets both and the
 * setters can replace either later.
 */
package com.base.app.core.model.entity.flight;

public class FilterTagEntity{

   private String Title;     /*标题*/
   private String ItemName;    /*内容*/

   public FilterTagEntity(String title, String itemName) {
       this.Title = title;
       this.ItemName = itemName;
   }

   public String getTitle() {
      return Title;
   }

   public void setTitle(String title) {
      Title = title;
   }

   public String getItemName() {
      return ItemName;
   }

   public void setItemName(String itemName) {
      ItemName = itemName;
   }
}
