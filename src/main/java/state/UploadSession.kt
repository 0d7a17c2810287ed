package state

/**
 * The attachment upload's session, handed through BizUploadAttachFile's upload functions; none of
 * them reads a member of it.
 */
class UploadSession
