package com.Home.Carpentery.Skills.Hand.Working.Woodworking.Techniques.Lessons;

/**
 * The app's resources, as its views read them.
 */
public final class ResourceTable {

    private ResourceTable() {
    }

    public static final class Styleable {

        private Styleable() {
        }

        /** Attributes of the scrim inset layouts: index 0 is the scrim drawable. */
        public static final int[] ScrimInsetsFrameLayout = R.styleable.ScrimInsetsFrameLayout;
    }
}
