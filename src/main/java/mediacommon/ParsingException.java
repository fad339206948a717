/*
 * A subtype of IOException, so IOException handlers also catch it.
 */
package mediacommon;

import java.io.IOException;

/** Input that does not follow its format. */
public class ParsingException extends IOException {
    public ParsingException(String message) {
        super(message);
    }
}
