package com.valnoria.downloadloadding.library;

public final class R {
    public static final class attr {
        public static final int arrow_color = 2130772286;
        public static final int loading_circle_back_color = 2130772287;
        public static final int loading_line_color = 2130772288;
        public static final int progress_line_color = 2130772289;
        public static final int progress_text_color = 2130772290;
        public static final int done_text_color = 2130772291;
    }
    public static final class string {
        public static final int app_name = 2131230785;
    }
    public static final class styleable {
        public static final int[] GADownloadingView = { 2130772286, 2130772287, 2130772288, 2130772289, 2130772290, 2130772291 };
        public static final int GADownloadingView_arrow_color = 0;
        public static final int GADownloadingView_done_text_color = 5;
        public static final int GADownloadingView_loading_circle_back_color = 1;
        public static final int GADownloadingView_loading_line_color = 2;
        public static final int GADownloadingView_progress_line_color = 3;
        public static final int GADownloadingView_progress_text_color = 4;
    }
}
