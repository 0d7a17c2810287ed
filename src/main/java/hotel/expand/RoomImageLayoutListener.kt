/*
 * Reloads a group row's room image once, after the next global layout of its image frame, then
 * detaches itself; bindGroup registers a new instance on every bind.
 */
package hotel.expand

import android.view.ViewTreeObserver
import com.base.app.core.model.entity.hotel.book.HotelRoomInfoEntity

class RoomImageLayoutListener(
        private val holder: RoomExpandableAdapter.GroupHolder,
        private val adapter: RoomExpandableAdapter,
        private val room: HotelRoomInfoEntity
                             ) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        // One-shot: detach, then reload the room image
        holder.roomImageFrame.viewTreeObserver.removeOnGlobalLayoutListener(this)
        adapter.loadImage(holder.roomImage, room.imageUrl)
    }
}
