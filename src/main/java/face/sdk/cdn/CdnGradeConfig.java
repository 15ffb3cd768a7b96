package face.sdk.cdn;

/**
 * The face service's grade configuration, which is fetched from its CDN.
 */
public class CdnGradeConfig {
}
