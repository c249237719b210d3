/*
 * Holds the primary colour resource id of each numbered theme as a static int field, so a theme
 * number can be turned into a field name and then into a colour.
 */
package com.us.dictionary;

public class ThemeColors {

    /**
     * ThemeSpinnerAdapter reads these by name, colorPrimary1 to colorPrimary10.
     */
    public static class Colors {
        /**
         * Names must stay colorPrimary plus the number, since the lookup builds them as strings
         * and a renamed field would be missed only at run time.
         */
        public static int colorPrimary1 = R.color.colorPrimary1;
        public static int colorPrimary2 = R.color.colorPrimary2;
        public static int colorPrimary3 = R.color.colorPrimary3;
        public static int colorPrimary4 = R.color.colorPrimary4;
        public static int colorPrimary5 = R.color.colorPrimary5;
        public static int colorPrimary6 = R.color.colorPrimary6;
        public static int colorPrimary7 = R.color.colorPrimary7;
        public static int colorPrimary8 = R.color.colorPrimary8;
        public static int colorPrimary9 = R.color.colorPrimary9;
        public static int colorPrimary10 = R.color.colorPrimary10;
    }
}
