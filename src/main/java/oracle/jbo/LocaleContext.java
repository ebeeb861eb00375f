package oracle.jbo;

import java.util.Locale;

/**
 * The locale a session or a caller works in; messages and hints are read for it.
 */
public interface LocaleContext {
    Locale getLocale();
}
