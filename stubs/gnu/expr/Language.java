/* A small stand-in for the Kawa library: a language, one of which is the default. */
package gnu.expr;

public class Language {
  private static Language defaultLanguage;

  public static void setDefaults(Language language) {
    defaultLanguage = language;
  }
}
