package am.widget.shapeimageview;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int sivBorderColor = 2130903471;
        public static final int sivBorderWidth = 2130903472;
        public static final int sivForeground = 2130903473;
        public static final int sivHeightScale = 2130903474;
        public static final int sivRoundRectRadius = 2130903475;
        public static final int sivScaleTarget = 2130903476;
        public static final int sivShape = 2130903477;
        public static final int sivWidthScale = 2130903478;

        private attr() {
        }
    }

    public static final class id {
        public static final int Circle = 2131230740;
        public static final int RoundRect = 2131230750;
        public static final int expand = 2131230895;
        public static final int height = 2131230918;
        public static final int inside = 2131230930;
        public static final int width = 2131231350;

        private id() {
        }
    }

    public static final class styleable {
        public static final int ShapeImageView_sivBorderColor = 0;
        public static final int ShapeImageView_sivBorderWidth = 1;
        public static final int ShapeImageView_sivForeground = 2;
        public static final int ShapeImageView_sivHeightScale = 3;
        public static final int ShapeImageView_sivRoundRectRadius = 4;
        public static final int ShapeImageView_sivScaleTarget = 5;
        public static final int ShapeImageView_sivShape = 6;
        public static final int ShapeImageView_sivWidthScale = 7;
        public static final int[] ShapeImageView = {R.attr.sivBorderColor, R.attr.sivBorderWidth, R.attr.sivForeground, R.attr.sivHeightScale, R.attr.sivRoundRectRadius, R.attr.sivScaleTarget, R.attr.sivShape, R.attr.sivWidthScale};

        private styleable() {
        }
    }
}
