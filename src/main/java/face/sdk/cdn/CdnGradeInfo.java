package face.sdk.cdn;

/**
 * The answer of the CDN grade request, once it has come.
 */
public class CdnGradeInfo {
    public Object answer;
}
