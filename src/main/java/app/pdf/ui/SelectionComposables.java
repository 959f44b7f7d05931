/*
 * Holds four shared h0.a_2 values, each pairing a fixed integer with one body: OperativeContent
 * kinds 0, 1 and 2, plus SecondContent.INSTANCE as the second field.
 */
package app.pdf.ui;

public abstract class SelectionComposables {
    public static final h0.a_2 firstContent = new h0.a_2(527999349, OperativeContent.firstFactory, false);
    public static final h0.a_2 secondContent = new h0.a_2(-1293541018, SecondContent.INSTANCE, false);
    public static final h0.a_2 thirdContent = new h0.a_2(2051761971, OperativeContent.secondFactory, false);
    public static final h0.a_2 fourthContent = new h0.a_2(-201947643, OperativeContent.thirdFactory, false);

    static {
        new h0.a_2(-37340435, OperativeContent.fourthFactory, false);
    }
}
