package oracle.jbo.common;

/**
 * Collects the diagnostic output of a loop on one line, written by dump.
 */
class LoopDiagnostic
{
  private StringBuffer mBuf = new StringBuffer();

  void print(String str)
  {
    mBuf.append(str);
  }

  /**
   * Writes the title and the collected output to the diagnostic output, and
   * starts a new line.
   */
  void dump(String title)
  {
    Diagnostic.println(title + mBuf.toString());
    // Clears the buffer, so the next dump holds only what was printed after this one.
    mBuf.setLength(0);
  }
}
