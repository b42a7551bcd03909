package http;

/**
 * The answer of a plain HTTP GET: its status code and its body (null without a body).
 */
public final class HttpResult {
    public int code;
    public String body;
}
