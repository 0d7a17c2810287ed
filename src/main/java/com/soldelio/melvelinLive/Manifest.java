/*
 * Exposes the app's custom permission name as a compile-time string constant.
 */
package com.soldelio.melvelinLive;

@SuppressWarnings("all")
public final class Manifest {
	public static final class permission {
		public static final java.lang.String JPUSH_MESSAGE = "com.soldelio.melvelinLive.permission.JPUSH_MESSAGE";
	};
}
