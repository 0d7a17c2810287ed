package com.base.app.core;

public final class R$styleable {

    public static final int[] CircleCameraLayout;

    /**
     * Indices 0 to 2 point into CircleCameraLayout and must follow its order.
     */
    public static final int CircleCameraLayout_border_width = 0;

    public static final int CircleCameraLayout_circle_camera_height = 1;

    public static final int CircleCameraLayout_circle_camera_width = 2;

    static {
        CircleCameraLayout = new int[]{2130968767, 2130968897, 2130968898};
    }

    private R$styleable() {
    }
}
