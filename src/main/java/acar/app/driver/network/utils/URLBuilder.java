package acar.app.driver.network.utils;

/**
 * Builds a URL string in order: a base, "/"-separated path parts, then key=value query pairs.
 * Pieces are appended in call order, so path parts must come before any put.
 */
public class URLBuilder {

    private StringBuilder sb;
    /**
     * Tracks whether the query string has started, so the first put adds "?" and each later one
     * adds "&".
     */
    private boolean isQuestionSignAdded;

    public URLBuilder(String baseUrl) {
        sb = new StringBuilder();
        sb.append(baseUrl);
        isQuestionSignAdded = false;
    }

    public URLBuilder method(String method) {
        // The segment is appended verbatim with a leading "/", so a value like "api/driver" adds
        // two path levels.
        sb.append("/").append(method);
        return this;
    }

    public URLBuilder id(int id) {
        sb.append("/").append(id);
        return this;
    }

    public URLBuilder id(String id) {
        sb.append("/").append(id);
        return this;
    }

    public URLBuilder put(String key, String value) {
        appendQuestionSignIfNeeded();
        // Keys and values are appended verbatim with no URL encoding, so callers must pass text
        // that is already URL-safe.
        sb.append(key)
                .append("=")
                .append(value);
        return this;
    }

    private void appendQuestionSignIfNeeded() {
        if (isQuestionSignAdded == false) {
            isQuestionSignAdded = true;
            sb.append("?");
        } else {
            sb.append("&");
        }
    }

    public URLBuilder put(String key, double value) {
        appendQuestionSignIfNeeded();
        // Uses Java's decimal rendering, so 55 becomes "55.0". Example:
        // method("api/driver").put("action","stopWork").put("lat",55.0) gives
        // base/api/driver?action=stopWork&lat=55.0.
        sb.append(key)
                .append("=")
                .append(value);
        return this;
    }

    public URLBuilder put(String key, float value) {
        appendQuestionSignIfNeeded();
        sb.append(key)
                .append("=")
                .append(value);
        return this;
    }

    public URLBuilder put(String key, int value) {
        appendQuestionSignIfNeeded();
        sb.append(key)
                .append("=")
                .append(value);
        return this;
    }

    public URLBuilder put(String key, long value) {
        appendQuestionSignIfNeeded();
        sb.append(key)
                .append("=")
                .append(value);
        return this;
    }

    public URLBuilder put(String key, boolean value) {
        appendQuestionSignIfNeeded();
        sb.append(key)
                .append("=")
                .append(value);
        return this;
    }

    public String build() {
        // Returns a snapshot of the current text; the builder can still be extended and built
        // again.
        return sb.toString();
    }
}
