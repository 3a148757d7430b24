/*
 * HomeAdapter binds this into every main screen row as variable 3, so a row's actions reach its
 * screen through these calls.
 */
package mainscreen;

/**
 * What the rows of the main screen ask of their screen.
 */
public interface PbaOpener {
    void openPba();

    void onStatusMoreInfo();

    void addNewPermit(String link);

    void openLink(String link);

    void onNewSelfDiagnosis();
}
