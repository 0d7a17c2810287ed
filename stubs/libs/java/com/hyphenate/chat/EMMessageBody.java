// Stand-in for the Easemob customer-service (kefu) SDK (com.hyphenate), which no Maven registry here serves.
// The body of a message.
package com.hyphenate.chat;

public abstract class EMMessageBody {
}
