package face.record;

/**
 * The face recording's settings: where the original (long) video is written.
 */
public class RecordHolder {
    public static final RecordHolder config = new RecordHolder();

    public String originVideoPath;
}
