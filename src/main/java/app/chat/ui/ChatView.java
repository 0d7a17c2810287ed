/*
 * Chat screen contract covering user info, chat state with service availability, message history,
 * single messages flagged by whether they came from the service, and chat closing.
 */
package app.chat.ui;

import com.base.app.core.model.entity.chat.ChatEntity;
import com.base.hs.configlayer.data.UserInfoEntity;

import java.util.ArrayList;

import com.lib.app.core.base.activity.view.IBaseView;

public interface ChatView extends IBaseView {

    void showUserInfo(UserInfoEntity userInfo);

    void showChatState(boolean flag, boolean serviceAvailable);

    void onChatClosed();

    void showMessages(ArrayList<ChatEntity> entities);

    void onChatMessage(boolean fromService, ChatEntity entity);
}
