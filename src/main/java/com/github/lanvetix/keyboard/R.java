package com.github.lanvetix.keyboard;

public final class R {
    private R(){}

    public static final class xml {
        public static final int keyboard_numbers;
        public static final int keyboard_vehicle_code;
        public static final int keyboard_vehicle_number;
        public static final int keyboard_vehicle_number_extra;
        public static final int keyboard_vehicle_province_0;
        public static final int keyboard_vehicle_province_1;
        static {
            keyboard_numbers = 0x7f130001;
            keyboard_vehicle_code = 0x7f130002;
            keyboard_vehicle_number = 0x7f130003;
            keyboard_vehicle_number_extra = 0x7f130004;
            keyboard_vehicle_province_0 = 0x7f130005;
            keyboard_vehicle_province_1 = 0x7f130006;
        }
        private xml() {}
    }

    public static final class mipmap {
        public static final int keyboard_icon_done = 0x7f0e001d;
        private mipmap() {}
    }

    public static final class layout {
        public static final int keyboard_password;
        public static final int keyboard_vehicle_plate;
        static {
            keyboard_password = 0x7f0c00c3;
            keyboard_vehicle_plate = 0x7f0c00c4;
        }
        private layout() {}
    }

    public static final class style {
        public static final int KeyboardInputNumber = 0x7f1100ce;
        public static final int KeyboardInputNumber_Password = 0x7f1100cf;
        public static final int keyboard_dialog = 0x7f110203;
        private style() {}
    }

    public static final class id {
        public static final int keyboard_commit;
        public static final int keyboard_delete;
        public static final int keyboard_number_0;
        public static final int keyboard_number_1;
        public static final int keyboard_number_2;
        public static final int keyboard_number_3;
        public static final int keyboard_number_4;
        public static final int keyboard_number_5;
        public static final int keyboard_number_6;
        public static final int keyboard_view;
        static {
            keyboard_commit = 0x7f09030d;
            keyboard_delete = 0x7f09030e;
            keyboard_number_0 = 0x7f09030f;
            keyboard_number_1 = 0x7f090310;
            keyboard_number_2 = 0x7f090311;
            keyboard_number_3 = 0x7f090312;
            keyboard_number_4 = 0x7f090313;
            keyboard_number_5 = 0x7f090314;
            keyboard_number_6 = 0x7f090315;
            keyboard_view = 0x7f090316;
        }
        private id() {}
    }

    public static final class drawable {
        public static final int keyboard_bg_key = 0x7f0800ec;
        public static final int keyboard_bg_number = 0x7f0800ed;
        public static final int keyboard_key_bg_normal = 0x7f0800ee;
        public static final int keyboard_key_bg_pressed = 0x7f0800ef;
        private drawable() {}
    }

    public static final class dimen {
        public static final int keyboard_key_gap = 0x7f07009d;
        public static final int keyboard_key_height = 0x7f07009e;
        public static final int keyboard_key_radius = 0x7f07009f;
        private dimen() {}
    }

    public static final class color {
        public static final int keyboard_background = 0x7f060079;
        public static final int keyboard_key_frontend_color_normal = 0x7f06007a;
        public static final int keyboard_key_frontend_color_pressed = 0x7f06007b;
        public static final int keyboard_key_text = 0x7f06007c;
        private color() {}
    }
}
