package velvilor.electre;

/**
 * An affine threshold of a criterion. Its value at the performance g is alpha * g + beta. Both
 * coefficients are boxed and may be null or NaN when the threshold is not given.
 */
public class Threshold {

    // Attributes

    Double alpha;
    Double beta;

    // Constructor

    public Threshold(Double inputAlpha, Double inputBeta) {

        alpha = inputAlpha;
        beta = inputBeta;

    }

    // Getters

    public Double getAlpha() {
        return alpha;
    }

    public Double getBeta() {
        return beta;
    }

}
