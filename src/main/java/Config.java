public final class Config {
    // Громкость музыки (0..100)
    public static int volume = 100;
}
