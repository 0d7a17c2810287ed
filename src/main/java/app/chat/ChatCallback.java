/*
 * Callbacks that hand a chat entity, a title string and a menu item to whoever implements them.
 */
package app.chat;

import com.base.app.core.model.entity.chat.ChatEntity;
import com.base.app.core.model.entity.chat.MenuItemEntity;

public interface ChatCallback {
    void showChat(ChatEntity chatEntity);
    void showTitle(String title);
    void showMenuItem(MenuItemEntity tip);
}
