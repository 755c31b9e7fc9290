/**
 * Constant text shared by implementers such as GameScreen: three character names returned by
 * createNames, stat labels, and labels for the settings screen and soft keys.
 */
public interface TextTable {

   static String[] createNames() {
  int[][] expr = {
      {128,240,320,220},
      {204,310},
      {128,240,320,220},
      {128,272,160,144}
    };
        return new String[]{"Эльзиас", "Сильва", "Яна"};
            }

    // Имена
    public final static String[] names = createNames();

    // Подписи характеристик
    public final static String[] labels = {
         "УРОН: ", "БРОНЯ: ", "УРОН+ ", "БРОНЯ+ ", "ТОЧН+ ", "HP+", "MP+", "АТАКА+ ", "СКОР+ ", "УКЛОН+ "
    };

    // Экран настроек и подписи софт-клавиш
    public final static String[] options = {
         "Скорость: ", "Звук: ", "вкл", "выкл", "Выбор", "Выход"
    };

}
