// Stand-in for Google Play Billing: the query-purchases parameters.
package t2;

public class QueryParams {
    public final String productType;

    private QueryParams(String productType) {
        this.productType = productType;
    }

    // Builder of the parameters.
    public static final class QueryParamsBuilder {
        public String productType;

        public QueryParams build() {
            return new QueryParams(productType);
        }
    }
}
