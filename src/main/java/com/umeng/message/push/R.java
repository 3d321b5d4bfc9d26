package com.umeng.message.push;

public final class R
{
	private R() {}
	
	public static final class id
	{
		private id() {}
	
		public static final int upush_notification_banner = 0x7f0919a3;
		public static final int upush_notification_content = 0x7f0919a4;
		public static final int upush_notification_app_name = 0x7f0919a2;
		public static final int upush_notification_title = 0x7f0919aa;
		public static final int upush_notification_small_icon = 0x7f0919a9;
		public static final int upush_notification_date = 0x7f0919a6;
		public static final int upush_notification_large_iv = 0x7f0919a7;
		public static final int upush_notification_top_layout = 0x7f0919ab;
		public static final int upush_notification_content_layout = 0x7f0919a5;
		public static final int upush_notification_shade_iv = 0x7f0919a8;
	}
		
	public static final class layout
	{
		private layout() {}
		
		public static final int upush_notification_banner_layout = 0x7f0c08b6;
		public static final int upush_notification_shade_layout = 0x7f0c08b7;
	}
	
	public static final class string
	{
		private string() {}
		
        public static final int app_name = 0x7f1101fd;
	}
	
	public static final class color
	{
		private color() {}
		
		public static final int upush_notification_title_color = 0x7f060548;
		public static final int upush_notification_content_color = 0x7f060547;
	}
}
