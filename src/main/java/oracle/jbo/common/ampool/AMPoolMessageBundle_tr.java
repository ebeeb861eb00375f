package oracle.jbo.common.ampool;

/**
 * Turkish texts for the application module pool messages, selected through the _tr locale suffix
 * on the base bundle name. Each row pairs a numeric code, kept as a string key, with its text. A
 * key must match the one used in the other locale tables, or lookups for that code will not find
 * this translation. Placeholders {0}, {1}, {2} are positional. A translation may move them within
 * the sentence, but each index must keep its meaning. In 30016, for example, this text puts {2}
 * last.
 */
public class AMPoolMessageBundle_tr extends AMPoolMessageBundle {

    /**
     * Returns the shared static array itself, not a copy, so every instance and every caller reads
     * the same rows. Nothing that receives it may write into it.
     */
    public java.lang.Object[][] getContents() {
      return sMessageStrings;
    }
    /**
     * Static and final, so one table serves all instances. Final fixes only the reference; the
     * rows are still writable arrays. The annotation only silences a PMD check and has no effect
     * at run time.
     */
    @SuppressWarnings("pmd:MissingStaticMethodInNonInstantiatableClass")
    private static final Object sMessageStrings[][] = 
     {
     {"30000", "Uygulama Modülü Havuzu {0} zaten yaratıldı."},
     {"30001", "{0} tanımlama bilgisi geçersiz."},
     {"30002", "Tanımlama bilgisinin havuz imzası geçersiz."},
     {"30003", "Uygulama havuzu ({0}), uygulama modülünü kilidi etkinleştirirken şu istisna nedeniyle başarısız oldu:"},
     {"30004", "Çıkışı yapılmamış uygulama modülü, havuza yerleştirildi, {0}"},
     {"30005", "Havuz operasyonu, söz konusu havuzun yaratmadığı bir uygulama modülü anı için belirtildi."},
     {"30006", "Oturum {0} ve uygulama {1} için tanımlama bilgisi, uygulama havuzu {2} için geçerli bir tutamaç değil. Tanımlama bilgisi, bu havuz anına erişim için kullanılamayabilir."},
     { "30009", "Bir iş parçası, kullanılabilir durumda olarak kullanılan bir uygulama modülünü ayarlamaya çalıştı. Bir uygulama modülü kullanılabilir hale getirildikten sonra, modülün kullanılabilirliği havuz dışından da değiştirilebilir." },
    { "30010", "Oturum {0} ve uygulama {1} için tanımlama bilgisi, etkin bir tanımlama bilgisi anıyla eşlenemez." }, 
    { "30011", "Tanımlama bilgisi oluşturma işlemi sırasında boş bir oturum tanımlama bilgisi uygulama no, oturum no veya uygulama havuzu başvurusu ({0}, {1}, {2}) belirlendi. Tanımlama bilgisi oluşturulamadı." }, 
    { "30012", "Oturum {0} ve uygulama {1} için bir tanımlama bilgisi, {2} uygulama havuzuyla zaten kayıtlı. Önce tanımlama bilgisi kaldırılmalı." }, 
    { "30013", "Tanımlama bilgisi etkinleştirildikten sonra, oturum {0} ve uygulama {1} için tanımlama bilgisi ortamı sıfırlanamaz." }, 
    { "30014", "Oturum {0} ve uygulama {1} için tanımlama bilgisi, çıkışı yapılmış bir uygulama modülü varken uygulama havuzundan çıkartılamaz." }, 
    { "30015", "Oturum {0} ve uygulama {1} için tanımlama bilgisi, kullanımdayken dizilemez." }, 
    { "30016", "Oturum {0} ve uygulama {1} istek iş parçası, havuzda kullanılabilir bir uygulama modülü beklerken zaman aşımına uğradı, {2}" }, 
    { "30017", "Bir ApplicationModule ayrılmış durumda iken, {0} oturumunun ve {1} uygulamasına ait tanımlama bilgisi sıfırlanamaz." },
    { "30018", "Tanımlama bilgisi konfigürasyonu, belirtilen konfigürasyon ile eşleşmiyor.  applicationId:  {0}, sessionId:  {1}, cookieConfig:  {2}, specifiedConfig:  {3}." },
    { "30019", "Tanımlama bilgisi kullanma girişimi sırasında kullanılmayan bir tanımlama bilgisi durumu algılandı. applicationId:  {0}, sessionId: {1}." },    
    { "30020", "Geçersiz SessionCookie yayın modu belirlendi.  applicationId:  {0}, sessionId: {1}." },    
     { "30100", "Uygulama modülü yaratma sayısı"},
     { "30101", "Uygulama modülü kaldırma sayısı" },
     { "30102", "İşlem durumu etkinleştirme sayısı" },
     { "30103", "İşlem durumunun etkinlikten kaldırılmasını sona erdirme sayısı" },
     { "30104", "Uygulama havuzu çıkış sayısı" },
     { "30105", "Uygulama havuzu giriş sayısı" },
     { "30106", "Yeniden kullanılmış başvurulan uygulama modülü sayısı" },
     { "30107", "Geri dönüştürülmüş başvurulan uygulama modülü sayısı" },
     { "30108", "Geri dönüştürülmüş başvurulmayan uygulama modülü sayısı" },
     { "30109", "Havuzdaki uygulama modüllerinin toplam sayısı" },
     { "30110", "Havuzdaki uygulama modüllerinin maksimum sayısı" },
     { "30111", "Havuzdaki uygulama modüllerinin ortalama sayısı" },
     { "30112", "Havuzdaki kullanılabilir uygulama modüllerinin toplam sayısı" },
     { "30113", "Havuzdaki kullanılabilir uygulama modüllerinin ortalama sayısı" },
     { "30114", "Havuzdaki kullanılamayacak uygulama modüllerinin ortalama sayısı" },
     { "30115", "Havuzdaki başvurulan uygulama modüllerinin toplam sayısı" },
     { "30116", "{0} dakikadan daha uzun süre kullanılmayan, başvurulan an sayısı" },
     { "30117", "Son {0} dakika boyunca kullanılan, başvurulan an sayısı" },
     { "30118", "{0} dakikadan daha uzun süre kullanılmayan an sayısı" },
     { "30119", "Son {0} dakika boyunca kullanılan an sayısı" },
     { "30120", "Havuza kaydedilen oturum sayısı" },
     { "30121", "İşlem durumuna başvuruda bulunan oturumların ortalama sayısı" },
     { "30122", "{0} dakikadan daha uzun süre etkin durumda bulunmayan oturumların sayısı" },
     { "30123", "Son {0} dakika boyunca etkin olan oturum sayısı" },     
     { "31024", "Uygulama modülü ömrünün istatistikleri"},
     { "31025", "Durum yönetim istatistikleri"},
     { "31026", "Uygulama havuzu kullanım istatistikleri"},    
     { "31027", "Uygulama modülü istatistikleri"},    
     { "31028", "Uygulama modülü yaş istatistikleri"},
     { "31029", "Oturum istatistikleri"},
     { "31030", "Oturum yaşı istatistikleri"},
     { "31031", ""},
     { "31041", ""},
     { "31042", ""},
     { "31043", ""},
     { "31044", ""},
     { "31045", ""},
     { "31046", ""},
     { "31047", ""},
     { "31048", ""},
     { "31050", ""}  
    };
}
