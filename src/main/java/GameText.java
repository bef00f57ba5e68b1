/**
 * Holds the game's on-screen text in static fields that only the constructor fills, so readers see
 * these values only after a GameText has been built. The menu arrays keep their declared lengths
 * and have only their entries replaced. The intro paragraph is split into display lines as the
 * last step.
 */
public final class GameText {

    /**
     * Stays empty until the constructor wraps the intro text, so drawing it earlier draws no
     * lines.
     */
    static String[] INTRO_LINES = new String[0];
    
    /**
     * Its length of four sets how far MenuController's selection index can go before it wraps.
     */
    static String[] MAIN_MENU = { "0", "1", "2", "3" };
    static String[] PAUSE_MENU = { "0", "1"};
    static String[] LINK_MENU = { "1", "2"};
    static String END_TEXT, LEVEL_TEXT, LOADING_PREFIX, GUIDE_TITLE;
    private static String INTRO_TEXT;
    static String GAME_TITLE, WELCOME_MESSAGE;

    public GameText(int variant) {
        END_TEXT = "KẾT THÚC";
        LEVEL_TEXT = "MÀN";
        LOADING_PREFIX = "Đang nạp ";
        GUIDE_TITLE = "HƯỚNG DẪN";
        INTRO_TEXT = 
            "Trò chơi không đòi hỏi ở bạn sự tư duy hay suy nghĩ nhiều nhưng hãy sử dụng sự nhanh nhẹn và khéo léo của mình vượt qua các chướng ngại vật để hoàn thành nhiệm vụ. Trong mỗi màn chơi đều có các vật phẩm hỗ trợ hãy nhặt chúng để tăng sức mạnh cho nhân vật của mình. Dùng phím 4 để sang trái, phím 6 để sang phải. bấm phím 2 khi cần nhảy lên, phím 8 khi muốn cúi xuống và phím 5 nếu bạn muốn bắn đạn để phá hủy các vật cản. Chúc bạn chơi vui vẻ ! ";
        MAIN_MENU[0] = "Chơi Mới";
        MAIN_MENU[1] = "Chơi Tiếp";
        MAIN_MENU[2] = "Hướng Dẫn";
        MAIN_MENU[3] = "Hack Khác";
        PAUSE_MENU[0] = "TIẾP TỤC";
        PAUSE_MENU[1] = "TRỞ VỀ";
        LINK_MENU[0] = "Thế Giới Hack";
        LINK_MENU[1] = "www.portal.example";
        GAME_TITLE = "Kết Thúc Khóa Huyến Luyện";
        WELCOME_MESSAGE = "Bạn Là Một Học Viên Tuyệt Vời!!!";
        // Needs TextRenderer.instance and MainCanvas.width to be ready. The wrap width is 30 less
        // than the canvas width, leaving a margin.
        INTRO_LINES = TextRenderer.instance.wrap( INTRO_TEXT,  MainCanvas.width - 30 );
    }
}
