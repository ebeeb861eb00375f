/*
 * Supplies the Korean text for a message bundle, keyed by five-digit code strings. The class adds
 * no logic of its own. getContents hands back one static two-column table, and each row pairs a
 * code with its Korean text. Most rows whose codes begin with 02, plus 12301, describe
 * configuration settings such as JDBC pool sizes, diagnostic switches, pooling timeouts and
 * locking modes, often with the allowed values in parentheses. The 33xxx rows and 12300 are error
 * texts with positional slots such as {0}. Every instance shares the same table, which is built
 * once when the class is initialized, so no call order is required.
 */
package oracle.jbo.common;

/**
 * Korean variant of CommonMessageBundle, named with the _ko locale suffix used by
 * java.util.ResourceBundle naming. It declares only a constructor, a contents accessor and the
 * table itself. Any key lookup, caching or fallback to other languages must therefore come from
 * CommonMessageBundle or its callers, not from this class.
 */
public class CommonMessageBundle_ko extends CommonMessageBundle
  {
    /**
     * Takes no arguments and sets no fields, so creating any number of instances costs nothing
     * beyond the superclass constructor. Every instance reads its text from the single static
     * table below rather than from per-instance state. Two instances therefore always return the
     * identical array from getContents.
     */
    public CommonMessageBundle_ko()
    {
      // Runs only the superclass no-argument constructor. Nothing in this class has to be set up
      // before getContents is called, because the table is a static field that is filled when the
      // class is initialized, before any constructor body runs.
      super();
    }

    /**
     * Returns the shared static table itself, not a copy. Every call on every instance yields the
     * same array object, with each row of exactly two elements: the code string first, then the
     * Korean text. Because Java arrays are mutable even when the field holding them is final, a
     * caller that writes into a returned row changes that text for every user of this class in the
     * same class loader. The table is never null or empty here, so a caller need not guard against
     * either.
     */
    public Object[][] getContents() 
    {
      // Hands out the reference held in sMessageStrings directly. A caller that needs to sort or
      // edit the rows should copy them first, because this method does not defend the table from
      // changes.
      return sMessageStrings;
    }

    private static final Object sMessageStrings[][] = 
    {
    
{"02300", "배치 플랫폼"},
{"02301", "Visigenic ORB에 사용된 접속 모드(1|2|3|4)"},
{"02302", "호스트 시스템 이름"},
{"02303", "접속 포트"},
{"02304", "응용 프로그램 경로"},
{"02403", "응용 프로그램 모듈 홈을 조회할 JNDI 이름"},
{"02305", "뷰 행 넘침에 상주 모음을 사용하겠습니까?"},
{"02306", "상주 모음 노드의 최대 행 수"},
{"02307", "상주 모음의 최대 활성 (인-메모리) 노드 수"},
{"02315", ""},
{"02308", "상주 모음 관리자"},
{"02309", "문자열 관리자 팩토리 클래스"},
{"02310", "객체 마샬러 클래스"},
{"02311", "상주 트랜잭션 테이블 이름"},
{"02312", "상주 트랜잭션 시퀀스 이름"},
{"02314", "상주 트랜잭션 시퀀스 증분"},

{"02313", "상주 모음 제어 테이블 이름"},
{"02320", "동적으로 로드될 패키지 이름(기본값 없음)"},
{
                                           "02321",
                                           "MetaObjectManager 컨텍스트 팩토리 클래스"
                                          },
{
                                           "02322",
                                           "BC4J 서버 초기 컨텍스트 팩토리의 클래스 이름"
                                          },
{
                                           "02323",
                                           "MetaObjectManager XML 초기 컨텍스트"
                                          },
{
                                           "02324",
                                           "응용 프로그램 모듈 구성 요소의 지연 로딩(true|false)"
                                          },
{"02325", "3.2.3과 호환 기능(true|false)"},
{"02326", "9.0.3과 호환 기능(true|false)"},
{
                                           "02327",
                                           "MetaObjectManager는 MDS를 사용하여 메타 객체 문서를 읽고 구문을 분석해야 함(true|false)"
                                          },
{"02330", "메타 객체의 지연 로딩(true|false)"},
{"02331", "SQLBuilder 구현"},
{"02332", "TypeMap 구현"},
{"02333", "JDBC 드라이버를 구현하는 클래스 이름"},
{"02335", "잠그려는 SQL 문 후행 절(예: FOR UPDATE)"},
{"02340", "기본 BC4J 세션 언어 - 로케일의 일부"},
{"02341", "기본 BC4J 세션 국가 - 로케일의 일부"},
{
                                           "02441",
                                           "기본 BC4J 세션 로케일 가변 - 로케일의 일부"
                                          },
{
                                           "02342",
                                           "뷰 객체의 제어 인출 기능(\" + PropertyConstants.ENV_FETCH_AS_NEEDED + \"|\" + PropertyConstants.ENV_FETCH_ALL + \")"
                                          },
{
                                           "02343",
                                           "공통 메타 데이터에 공유 데이터 핸들 사용(true|false)"
                                          },
{
                                           "02344",
                                           "공통 메타 데이터에 대한 공유 데이터 핸들 이름"
                                          },
{"02345", "전역 대체 목록"},
{"02346", "전역 대체에 사용할 프로젝트"},
{"02347", "세션에 의해 사용될 최대 커서 수"},
{
                                           "02348",
                                           "응용 프로그램 모듈 풀에 체크인할 때 복구 발생 여부 결정"
                                          },
{"02349", "최대 JDBC 접속 풀 크기"},
{"02350", "초기 JDBC 접속 풀 크기"},
{
                                           "02351",
                                           "엔티티 행 집합 연관이 일관성을 유지합니까?"
                                          },
{"02352", "사용할 접속 풀 관리자 구현"},
{
                                           "02353",
                                           "'\" + PropertyConstants.JDBC_MARKER + \"'로 플래그가 지정된 행을 가진 모든 JDBC 작업 추적"
                                          },
{
                                           "02354",
                                           "모든 JDBC CHAR 또는 VARCHAR2 열에 대한 열 길이 정의"
                                          },
                                          {
                                           "02419",
                                           "JDBC 기본 바이트 변환을 사용해야 할지 또는 프레임워크에서 이러한 변환을 수행해야 할지 여부를 나타냅니다."
                                          },
{
                                           "02355",
                                           "임시 파일을 생성할 디렉토리 선언"
                                          },
{
                                           "02356",
                                           "AM 상태, VO 디스크 넘침 등을 저장하는 데 사용할 JDBC 접속 문자열 선언"
                                          },
{"02357", "사용할 진단 구현 유형"},
{"02358", "DebugDiagnostic 행에 추가된 접두어"},
{"02359", "디버그 호출간 타이밍 정보 표시"},
{"02360", "진단에 함수 이름 표시(부담 가중)"},
{
                                           "02361",
                                           "진단 메시지의 실제 추적 레벨 표시(거의 사용되지 않음)"
                                          },
{
                                           "02362",
                                           "카운터를 증가시킨 다음 각 진단 행의 시작에 표시"
                                          },
{
                                           "02363",
                                           "이 임계값 이하의 추적 레벨을 가진 진단 메시지만 표시"
                                          },
{"02364", "기본 JDBC 드라이버를 상세 모드로 전환"},
{
                                           "02400",
                                           "응용 프로그램 모듈에 대한 기본 잠금 모드 {pessimistic|optimistic}"
                                          },
{
                                           "02334",
                                           "데이터베이스 시스템 시간 SQL 질의의 문자열"
                                          },
{
                                           "02365",
                                           "응용 프로그램 모듈 풀링을 위한 모드 해제 (상태 없음|상태 있음|예약)"
                                          },
{
                                           "02366",
                                           "JNDI: 인증 체계를 위한 기본 ID(예: 사용자)"
                                          },
{
                                           "02367",
                                           "JNDI: 인증 체계를 위한 기본 인증서"
                                          },
{
                                           "02368",
                                           "참조 응용 프로그램 모듈이 재생된 임계 응용 프로그램 모듈 풀 크기"
                                          },
{
                                           "02369",
                                           "응용 프로그램 모듈 세션 Bean 트랜잭션이 만기된 후 시간"
                                          },
{
                                           "02404",
                                           "appmdule 세션 Bean 트랜잭션 완료 시 JDBC 접속을 해제한 후 다시 접속하십시오."
                                          },
{
                                           "02405",
                                           "데이터베이스에 접속되지 않았을 때는 9.0.2 호환 oracle.jbo.server.NullDbtransactionImpl을 사용하십시오."
                                          },
{
                                           "02406",
                                           "트랜잭션 실행 기간 동안 스냅샷 저장"
                                          },
{
                                           "02407",
                                           "실행 취소 스냅샷 대상 {transient|persistent}"
                                          },
{"02408", "비활성화 스택의 최대 크기(기본값: 10)"},
{
                                           "02410",
                                           "게시 이후 예외 사항이 발생한 경우 트랜잭션 상태 복원에 비활성화 사용(기본값: false)"
                                          },
{
                                           "02411",
                                           "내부: 접속 해제 시 데이터베이스 상태를 처리하는 데 사용되는 모드"
                                          },
{
                                           "02412",
                                           "ApplicationModule 인스턴스에 대한 ApplicationPool 보관 시간"
                                          },
{
                                           "02413",
                                           "접속 인스턴스에 대한 ConnectionPool 보관 시간"
                                          },
{"02409", "BC4J 투명 JDBC 접속 복구"},
{
                                           "02370",
                                           "oracle.jbo.Session 인터페이스를 구현하는 중간 계층의 세션 클래스 이름"
                                          },
{
                                           "02371",
                                           "DatabaseTransaction을 생성하는 데 사용될 DatabaseTransactionFactory 클래스"
                                          },
{
                                           "02372",
                                           "JDBC 접속이 접속 풀로 해제되는 동안 요청이 기다려야 하는 시간"
                                          },
{
                                           "02373",
                                           "응용 프로그램 모듈 비활성화에 사용되어야 하는 저장소, 데이터베이스 또는 파일 유형"
                                          },
{
                                           "02414",
                                           "날짜 값에 대한 시간 비트가 0일 때 날짜를 문자열로 렌더링 시 시간 비트 숨김"
                                          },
{
                                           "02415",
                                           "oracle.jbo.domain.Date를 바인딩할 때 oracle.sql.DATE 사용"
                                         },
{
                                           "02416",
                                           "정의 객체 관리자 리스너 이름"
                                         },
{
                                           "02374",
                                           "BC4J 런타임 라이브러리가 배치되는 스키마 이름"
                                          },
{
                                           "02375",
                                           "XSQLConfig.xml에서 {0} 접속을 찾을 수 없습니다."
                                          },
{"02376", "뷰 객체 {0}을(를) 찾을 수 없습니다."},
{"02377", "{0} 속성을 제공해야 합니다."},
{"02378", "{0} 또는 {1} 속성을 제공해야 합니다."},
{
                                           "02379",
                                           "풀링된 응용 프로그램 모듈 세션을 위한 최대 브라우저 쿠키 수명"
                                          },
{
                                           "02380",
                                           "사용자 정의 ApplicationPool 구현 클래스"
                                          },
{
                                           "02381",
                                           "EJB 컨테이너 트랜잭션 유형"
                                          },
{
                                           "02382",
                                           "체크인할 때 응용 프로그램 풀이 응용 프로그램 모듈 접속을 해제해야 하는지 여부 결정"
                                          },
{
                                           "02383",
                                           "기본적으로 뷰 링크가 일관성을 유지합니까?"
                                          },
{
                                           "02385",
                                           "XML 구문 분석기에 대한 검증 모드 결정"
                                          },
{
                                           "02386",
                                           "비트랜잭션 응용 프로그램 모듈 상태를 비관리 체크인 시 재설정할지 여부 결정"
                                          },
{
                                           "02387",
                                           "사용자 정의 접속 전략 구현 지정"
                                          },
{
                                           "02388",
                                           "사용자 정의 세션 쿠키 팩토리 구현 지정"
                                          },
{
                                           "02389",
                                           "풀의 최대 응용 프로그램 모듈 인스턴스 수"
                                          },
{
                                           "02390",
                                           "풀의 초기 응용 프로그램 모듈 인스턴스 수"
                                          },
{
                                           "02391",
                                           "응용 프로그램 풀 모니터가 풀 검사 사이에 휴지하는 시간(밀리초)"
                                          },
{
                                           "02392",
                                           "사용 가능한 최소 응용 프로그램 모듈 수는 응용 프로그램 풀에 의해 참조됨"
                                          },
{
                                           "02393",
                                           "사용 가능한 최대 응용 프로그램 모듈 수는 응용 프로그램 풀에 의해 참조됨"
                                          },
{
                                           "02394",
                                           "응용 프로그램 모듈이 풀에서 제거되기 전에 비활성 상태로 있을 수 있는 최대 시간(밀리초)"
                                          },
{"02436", "ApplicationModule 풀링 활성화"},
{"02437", "ApplicationModule은 배타적으로 사용됩니다."},
{
                                           "02395",
                                           "접속 풀 모니터가 풀 검사 사이에 휴지하는 시간(밀리초)"
                                          },
{
                                           "02396",
                                           "사용 가능한 최소 접속 수는 접속 풀에 의해 참조됨"
                                          },
{
                                           "02397",
                                           "사용 가능한 최대 접속 수는 접속 풀에 의해 참조됨"
                                          },
{
                                           "02398",
                                           "접속이 풀에서 제거되기 전에 비활성 상태로 있을 수 있는 최대 시간(밀리초)"
                                          },
{"02399", "ViewCritieraAdapter ClassName"},
{"02401", "비활성화/활성화 중 삽입을 추적합니다."},
{"02420", "interMedia 메모리 사용 제한"},
{"02421", "interMedia 임시 디렉토리"},
{
                                           "02402",
                                           "응용 프로그램 풀이 다중 JDBC 사용자를 지원할 수 있도록 선언"
                                          },
{
                                           "02423",
                                           "사용자 정의 Windows Media Player의 클래스 ID 지정"
                                          },
{
                                           "02424",
                                           "사용자 정의 Quicktime Player의 클래스 ID 지정"
                                          },
{
                                           "02425",
                                           "사용자 정의 Realmedia Player의 클래스 ID 지정"
                                          },
{
                                           "02426",
                                           "사용자 정의 Windows Media Player의 코드베이스 지정"
                                          },
{
                                           "02427",
                                           "사용자 정의 Quicktime Player의 코드베이스 지정"
                                          },
{
                                           "02428",
                                           "사용자 정의 Realmedia Player의 코드베이스 지정"
                                          },
{
                                           "02429",
                                           "사용자 정의 Windows Media Player의 내장 플러그인 다운로드 페이지 지정"
                                          },
{
                                           "02430",
                                           "사용자 정의 Quicktime Player의 내장 플러그인 다운로드 페이지 지정"
                                          },
{
                                           "02431",
                                           "사용자 정의 Realmedia Player의 내장 플러그인 다운로드 페이지 지정"
                                          },
{
                                           "02450",
                                           "interMedia 매체 전달 구성 요소에 대한 사용자 정의 검색 경로 지정"
                                          },
{
                                           "02432",
                                           "JAAS 인증(None|Test|Must|Auth)입니다. 기본값은 None 또는 인증 안함입니다."
                                          },
{"02433", "LoginModule의 기본값은 JAZNUserManager입니다."},
{
                                           "02434",
                                           "보안 인증 확인"
                                          },
{
                                           "02438",
                                           "JAAS 구성 파일입니다. 구성 파일 이름을 전체 경로와 함께 지정하십시오."
                                          },
{"02435", "인증된 사용자 주체 이름"},
{
                                           "02439",
                                           "colocated 모드에서 원격 작업 시뮬레이트"
                                          },
{
                                           "02440",
                                           "추상적 기준 행 정의의 잘못된 사용 검사"
                                          },
{
                                           "02442",
                                           "연관/뷰 링크 VO의 where 절 조기 설정 여부 제어"
                                          },
{
                                           "02443",
                                           "문자열에서 Raw를 생성할 때 16진 덤프를 사용하는 대신 문자열의 바이트 배열 사용"
                                          },
{
                                           "02418",
                                           "서버의 응용 프로그램 모듈 풀 사용"
                                          },
{"02451", "JAAS 컨텍스트"},
{"02460", "내부 전용 - BC4J oracle 홈"},
{"02461", "내부 전용 - OC4J 인스턴스 이름"},
{
                                           "02462",
                                           "클라이언트 브라우저에 SessionCookie 값 작성"
                                          },
{"33000", "구성 파일 {0}을(를) 찾을 수 없습니다."},
{
                                           "33001",
                                           "클래스 경로에서 구성 파일 {0}을(를) 찾을 수 없습니다."
                                          },
{
                                           "33003",
                                           "접속 이름 {0}이(가) 정의되지 않았습니다."
                                          },
{
                                           "33004",
                                           "구성 파일의 구문을 분석하는 중 오류 발생"
                                          },
{"33005", "{0} 구성을 찾을 수 없습니다."},
{
                                           "33006",
                                           "데이터 소스 {0}이(가) 지원되지 않습니다."
                                          },
{
                                           "33007",
                                           "데이터 소스 {0}을(를) 조회할 수 없습니다."
                                          },
{
                                           "33020",
                                           "현재 시간을 가져오는 중 오류가 발생했습니다. SQL: {0}"
                                          },
{"33021", "사용자 {0} 인증 실패"},
{
                                           "33022",
                                           "{0} 스레드가 잠금을 설정하기 위해 기다리는 중 시간이 초과되었습니다."
                                          },
{
                                           "33023",
                                           "{0} 스레드가 설정하지 않은 세션 쿠키 잠금을 해제하려고 시도했습니다."
                                          },
{"33024", ""},
{
                "12300",
                "시스템 속성 {0}을(를) {1}(으)로 설정할 수 없습니다."
              },
{"12301", "스트림의 끝에 도달하면 getInputStream()으로 BLOB 스트림 다시 열기(true|false)"}
    };

  }
