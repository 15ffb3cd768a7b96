/*
 * HTTP logging sink that filters and reshapes OkHttp log lines before handing them to
 * NetworkClient.logToFile. Empty messages and header lines with the listed prefixes are dropped. A
 * line that looks like a JSON object is parsed as one full document and pretty-printed; any other
 * line is passed on as it is. JSON that fails to parse is recorded only in the error log.
 */
package app.network;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonIOException;
import com.google.gson.JsonNull;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.MalformedJsonException;

import java.io.IOException;
import java.io.StringReader;

import okhttp3.logging.HttpLoggingInterceptor;

public final class LogToFileLogger implements HttpLoggingInterceptor.Logger {
    public static final LogToFileLogger INSTANCE = new LogToFileLogger();

    @Override
    public final void log(String message) {
        Gson gson = NetworkClient.gson;
        // The prefix filter drops noisy response headers and also the appToken header line that
        // TokenInterceptor adds, so the token value is not written to the file log.
        if (!TextUtils.isEmpty(message)
                && !message.startsWith("X-Content-Type-Options")
                && !message.startsWith("Date:")
                && !message.startsWith("Server:")
                && !message.startsWith("Vary")
                && !message.startsWith("Content-Type")
                && !message.startsWith("appToken")
                && !message.startsWith("Transfer-Encoding")
                && !message.startsWith("Connection")
                && !message.startsWith("Referrer-Policy")
                && !message.startsWith("Allow")) {
            if (message.startsWith("{") && message.endsWith("}")) {
                // JSON
                try {
                    // NetworkClient.gson is created here on first use, with pretty printing and
                    // serialized nulls, and is kept for later messages.
                    if (NetworkClient.gson == null) {
                        NetworkClient.gson = new GsonBuilder().setPrettyPrinting().serializeNulls().create();
                    }

                    Gson printer = NetworkClient.gson;
                    // 整个消息必须是一个完整的JSON文档
                    StringReader reader = new StringReader(message);
                    JsonElement element;
                    try {
                        JsonReader jsonReader = new JsonReader(reader);
                        element = JsonParser.parseReader(jsonReader);
                        // Rejects text left after the first value. Example: for "{} {}" the first
                        // object parses and peek finds more input. The JsonSyntaxException lands
                        // in the outer catch, so nothing is written for that message.
                        if (!(element instanceof JsonNull) && jsonReader.peek() != JsonToken.END_DOCUMENT) {
                            throw new JsonSyntaxException("Did not consume the entire document.");
                        }
                    } catch (MalformedJsonException ex) {
                        throw new JsonSyntaxException(ex);
                    } catch (IOException ex) {
                        throw new JsonIOException(ex);
                    } catch (NumberFormatException ex) {
                        throw new JsonSyntaxException(ex);
                    }

                    String[] lines = printer.toJson(element).split("\n");
                    int length = lines.length;
                    // JSON of ten pretty lines or fewer is logged line by line. Longer JSON is
                    // logged as the original compact message, split at 4000 characters. Example: a
                    // 5000-character message gives one 4000-character part and one 1000-character
                    // part.
                    if (length > 10) {
                        if (message.length() > 4000) {
                            String sub = message.substring(0, 4000);
                            NetworkClient.logToFile(sub);
                            sub = message.substring(4000);
                            NetworkClient.logToFile(sub);
                        } else {
                            NetworkClient.logToFile(message);
                        }
                    } else {
                        for (String tmp : lines) {
                            NetworkClient.logToFile(tmp);
                        }
                    }
                } catch (Exception e) {
                    Log.e(NetworkClient.TAG, "logToFile: ", e);
                }
            } else {
                NetworkClient.logToFile(message);
            }
        }
    }
}
